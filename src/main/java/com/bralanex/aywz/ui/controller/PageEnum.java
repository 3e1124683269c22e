/*
 * Lists the app's screens as enum constants, each bound to the fragment class that implements it.
 * The Chinese Javadoc above every constant names the screen. getValue hands back the bound class,
 * so other code can refer to a page by constant rather than by class. The constant name and the
 * class name do not always match; for example, Main is bound to MainNewFgm.
 */
package com.bralanex.aywz.ui.controller;

import com.bralanex.aywz.ui.page.GuideFgm;
import com.bralanex.aywz.ui.page.account.CodeLoginFgm;
import com.bralanex.aywz.ui.page.account.DoctorRegisterFgm;
import com.bralanex.aywz.ui.page.account.DoctorRegisterInfoFgm;
import com.bralanex.aywz.ui.page.account.DoctorRegisterResultFgm;
import com.bralanex.aywz.ui.page.account.ForgetPasswordFgm;
import com.bralanex.aywz.ui.page.account.PasswordLoginFgm;
import com.bralanex.aywz.ui.page.account.SelectLoginRegisterFgm;
import com.bralanex.aywz.ui.page.addressbook.EditLabelFgm;
import com.bralanex.aywz.ui.page.addressbook.EditMedicalRecordFgm;
import com.bralanex.aywz.ui.page.addressbook.EditPatientInfoFgm;
import com.bralanex.aywz.ui.page.addressbook.MedicalExpensesFgm;
import com.bralanex.aywz.ui.page.addressbook.MedicalRecordDetailsFgm;
import com.bralanex.aywz.ui.page.addressbook.NewLabelFgm;
import com.bralanex.aywz.ui.page.addressbook.PatientDetailsFgm;
import com.bralanex.aywz.ui.page.addressbook.SelectGroupingFgm;
import com.bralanex.aywz.ui.page.addressbook.SelectLabelFgm;
import com.bralanex.aywz.ui.page.addressbook.v3.AddNewGroupFgm;
import com.bralanex.aywz.ui.page.addressbook.v3.AddRecordsFgm;
import com.bralanex.aywz.ui.page.addressbook.v3.EditNoteFgm;
import com.bralanex.aywz.ui.page.addressbook.v3.GroupManagementFgm;
import com.bralanex.aywz.ui.page.addressbook.v3.SelectPatientsFgm;
import com.bralanex.aywz.ui.page.chat.ContinuePrescriptionFgm;
import com.bralanex.aywz.ui.page.common.ArticleDetailsFgm;
import com.bralanex.aywz.ui.page.common.BigImageFgm;
import com.bralanex.aywz.ui.page.common.ReportFgm;
import com.bralanex.aywz.ui.page.common.WebViewFgm;
import com.bralanex.aywz.ui.page.home.DrugDetailsFgm;
import com.bralanex.aywz.ui.page.home.DrugListFgm;
import com.bralanex.aywz.ui.page.home.EditDrugFgm;
import com.bralanex.aywz.ui.page.home.GeneralMedicineFgm;
import com.bralanex.aywz.ui.page.home.GeneralMedicineV3Fgm;
import com.bralanex.aywz.ui.page.home.InvitePatientsFgm;
import com.bralanex.aywz.ui.page.home.MinePharmacyFgm;
import com.bralanex.aywz.ui.page.home.NewGroupFgm;
import com.bralanex.aywz.ui.page.home.NewGroupHistoryFgm;
import com.bralanex.aywz.ui.page.home.NewPrescriptionFgm;
import com.bralanex.aywz.ui.page.home.RecipientFgm;
import com.bralanex.aywz.ui.page.home.SearchDrugFgm;
import com.bralanex.aywz.ui.page.home.SearchDrugListFgm;
import com.bralanex.aywz.ui.page.home.v3.CallInformationFgm;
import com.bralanex.aywz.ui.page.home.v3.DrugListV3Fgm;
import com.bralanex.aywz.ui.page.home.v3.EditDrugCustomFgm;
import com.bralanex.aywz.ui.page.inquiry.AddQuickReplyFgm;
import com.bralanex.aywz.ui.page.inquiry.EditQuickReplyFgm;
import com.bralanex.aywz.ui.page.inquiry.OutpatientTimeFgm;
import com.bralanex.aywz.ui.page.inquiry.PersonalServiceFeeDescriptionFgm;
import com.bralanex.aywz.ui.page.inquiry.PersonalServiceFeeFgm;
import com.bralanex.aywz.ui.page.inquiry.QuickReplyFgm;
import com.bralanex.aywz.ui.page.inquiry.RecommendedMedicationFgm;
import com.bralanex.aywz.ui.page.inquiry.ViewPrescriptionFgm;
import com.bralanex.aywz.ui.page.main.MainNewFgm;
import com.bralanex.aywz.ui.page.mine.AboutAppFgm;
import com.bralanex.aywz.ui.page.mine.AboutUsFgm;
import com.bralanex.aywz.ui.page.mine.CertificationFgm;
import com.bralanex.aywz.ui.page.mine.CheckInFgm;
import com.bralanex.aywz.ui.page.mine.CheckInHistoryFgm;
import com.bralanex.aywz.ui.page.mine.EditAddressFgm;
import com.bralanex.aywz.ui.page.mine.EditCertificationFgm;
import com.bralanex.aywz.ui.page.mine.FeedbackFgm;
import com.bralanex.aywz.ui.page.mine.HistoryIntegralFgm;
import com.bralanex.aywz.ui.page.mine.IntegralDetailsFgm;
import com.bralanex.aywz.ui.page.mine.MineAddressFgm;
import com.bralanex.aywz.ui.page.mine.MineIntegralFgm;
import com.bralanex.aywz.ui.page.mine.ServiceAgreementFgm;
import com.bralanex.aywz.ui.page.mine.SettingFgm;
import com.bralanex.aywz.ui.page.mine.UpdatePasswordFgm;
import com.bralanex.aywz.ui.page.mine.v3.FeesSetFgm;
import com.bralanex.aywz.ui.page.mine.v3.FeesSetMoneyFgm;
import com.bralanex.aywz.ui.page.mine.v3.InviteDoctorFgm;
import com.bralanex.aywz.ui.page.mine.v3.InviteRecordFgm;
import com.bralanex.aywz.ui.page.mine.v3.MonthlyDataFgm;
import com.bralanex.aywz.ui.page.mine.v3.PreliminaryDataFgm;
import com.bralanex.aywz.ui.page.order.ConfirmOrderFgm;
import com.bralanex.aywz.ui.page.order.EditPayFgm;
import com.bralanex.aywz.ui.page.order.LogisticsFgm;
import com.bralanex.aywz.ui.page.order.MineOrderFgm;
import com.bralanex.aywz.ui.page.order.OrderDetailsFgm;
import com.bralanex.aywz.ui.page.order.OrderPayFgm;
import com.bralanex.aywz.ui.page.order.PayResultFgm;
import com.bralanex.aywz.ui.page.search.SearchMedicationRecordFgm;
import com.bralanex.aywz.ui.page.search.SearchPatientFgm;
import com.bralanex.aywz.ui.page.search.SearchPatientResultFgm;
import com.bralanex.aywz.ui.page.shopcart.SelectRecommendObjectFgm;
import com.bralanex.aywz.ui.page.shopcart.ShopCartFgm;
import com.bralanex.aywz.ui.page.use.MedicationDetailsFgm;
import com.bralanex.aywz.ui.page.use.MedicationRecordFgm;

/**
 * Adding a screen needs an import of its fragment class and a new constant that passes that class,
 * separated by commas, with the last constant, WebView, ending in a semicolon. Declaration order
 * fixes ordinal() and the order of values(), so inserting a constant in the middle shifts the
 * ordinals of all later constants. Constant names are what name() and valueOf() use, so renaming
 * one breaks any lookup by its string name.
 */
public enum PageEnum {

    //-------------------------------- 界面类-----------------------------------

    /**
     * 引导页
     */
    Guide(GuideFgm.class),
    /**
     * 注册登录选择
     */
    SelectLoginRegister(SelectLoginRegisterFgm.class),
    /**
     * 密码登录
     */
    PasswordLogin(PasswordLoginFgm.class),
    /**
     * 验证码登录
     */
    CodeLogin(CodeLoginFgm.class),
    /**
     * 忘记密码
     */
    ForgetPassword(ForgetPasswordFgm.class),
    /**
     * 医生注册
     */
    DoctorRegister(DoctorRegisterFgm.class),
    /**
     * 医生注册二
     */
    DoctorRegisterInfo(DoctorRegisterInfoFgm.class),
    /**
     * 医生注册审核
     */
    DoctorRegisterResult(DoctorRegisterResultFgm.class),
    /**
     * 邀请患者
     */
    InvitePatients(InvitePatientsFgm.class),
    /**
     * 新开处方
     */
    NewGroup(NewGroupFgm.class),
    /**
     * 历史开单
     */
    NewGroupHistory(NewGroupHistoryFgm.class),
    /**
     * 收方人员
     */
    Recipient(RecipientFgm.class),
    /**
     * 我的药房
     */
    MinePharmacy(MinePharmacyFgm.class),
    /**
     * 药品搜索
     */
    SearchDrug(SearchDrugFgm.class),
    /**
     * 助理
     */
    GeneralMedicine(GeneralMedicineFgm.class),
    /**
     * 新开单
     */
    NewPrescription(NewPrescriptionFgm.class),
    /**
     * 助理列表
     */
    DrugList(DrugListFgm.class),
    /**
     * 修改
     */
    EditDrug(EditDrugFgm.class),
    /**
     * 助理详情
     */
    DrugDetails(DrugDetailsFgm.class),
    /**
     * 搜索助手结果
     */
    SearchDrugList(SearchDrugListFgm.class),
    /**
     * 购物车
     */
    ShopCart(ShopCartFgm.class),
    /**
     * 选择荐方对象
     */
    SelectRecommendObject(SelectRecommendObjectFgm.class),
    /**
     * 搜索患者
     */
    SearchPatient(SearchPatientFgm.class),
    /**
     * 搜索结果
     */
    SearchPatientResult(SearchPatientResultFgm.class),
    /**
     * 确认订单
     */
    EditPay(EditPayFgm.class),
    /**
     * 确认订单
     */
    ConfirmOrder(ConfirmOrderFgm.class),
    /**
     * 订单支付
     */
    OrderPay(OrderPayFgm.class),
    /**
     * 支付结果
     */
    PayResult(PayResultFgm.class),
    /**
     * 我的订单
     */
    MineOrder(MineOrderFgm.class),
    /**
     * 订单详情
     */
    OrderDetails(OrderDetailsFgm.class),
    /**
     * 物流跟踪
     */
    Logistics(LogisticsFgm.class),
    /**
     * 问诊记录
     */
    CheckInHistory(CheckInHistoryFgm.class),
    /**
     * 用药记录
     */
    MedicationRecord(MedicationRecordFgm.class),
    /**
     * 搜索用药记录
     */
    SearchMedicationRecord(SearchMedicationRecordFgm.class),
    /**
     * 用药记录详情
     */
    MedicationDetails(MedicationDetailsFgm.class),
    /**
     * 病例详情
     */
    PatientDetails(PatientDetailsFgm.class),
    /**
     * 编辑病人信息
     */
    EditPatientInfo(EditPatientInfoFgm.class),
    /**
     * 病历详情
     */
    MedicalRecordDetails(MedicalRecordDetailsFgm.class),
    /**
     * 编辑病历
     */
    EditMedicalRecord(EditMedicalRecordFgm.class),
    /**
     * 病人费用
     */
    MedicalExpenses(MedicalExpensesFgm.class),
    /**
     * 编辑认证
     */
    EditCertification(EditCertificationFgm.class),
    /**
     * 收货地址
     */
    MineAddress(MineAddressFgm.class),
    /**
     * 收货地址
     */
    EditAddress(EditAddressFgm.class),
    /**
     * 我的积分
     */
    MineIntegral(MineIntegralFgm.class),
    /**
     * 历史积分
     */
    HistoryIntegral(HistoryIntegralFgm.class),
    /**
     * 积分明细
     */
    IntegralDetails(IntegralDetailsFgm.class),
    /**
     * 签到
     */
    CheckIn(CheckInFgm.class),
    /**
     * 选择分组
     */
    SelectGrouping(SelectGroupingFgm.class),
    /**
     * 编辑标签
     */
    EditLabel(EditLabelFgm.class),
    /**
     * 选择标签
     */
    SelectLabel(SelectLabelFgm.class),
    /**
     * 新加标签
     */
    NewLabel(NewLabelFgm.class),
    /**
     * 认证
     */
    Certification(CertificationFgm.class),
    /**
     * 查看处方
     */
    ViewPrescription(ViewPrescriptionFgm.class),
    /**
     * 个人咨询服务费
     */
    PersonalServiceFee(PersonalServiceFeeFgm.class),
    /**
     * 个人咨询服务费描述
     */
    PersonalServiceFeeDescription(PersonalServiceFeeDescriptionFgm.class),
    /**
     * 快捷回复
     */
    QuickReply(QuickReplyFgm.class),
    /**
     * 修改快捷回复
     */
    EditQuickReply(EditQuickReplyFgm.class),
    /**
     * 添加快捷回复
     */
    AddQuickReply(AddQuickReplyFgm.class),
    /**
     * 出诊时间
     */
    OutpatientTime(OutpatientTimeFgm.class),
    /**
     * 通用 - 文章详情
     */
    ArticleDetails(ArticleDetailsFgm.class),
    /**
     * 推荐药品
     */
    RecommendedMedication(RecommendedMedicationFgm.class),
    /**
     * 设置页面
     */
    Setting(SettingFgm.class),
    /**
     * 修改密码
     */
    UpdatePassword(UpdatePasswordFgm.class),
    /**
     * 关于APP
     */
    AboutApp(AboutAppFgm.class),
    /**
     * 签名服务协议
     */
    ServiceAgreement(ServiceAgreementFgm.class),
    /**
     * 意见反馈
     */
    Feedback(FeedbackFgm.class),
    /**
     * 关于我们
     */
    AboutUs(AboutUsFgm.class),
    /**
     * 看大图
     */
    BigImage(BigImageFgm.class),
    /**
     * 主页面
     */
    Main(MainNewFgm.class),
    /**
     * 举报
     */
    Report(ReportFgm.class),
    /**
     * 通用药 V3
     */
    GeneralMedicineV3(GeneralMedicineV3Fgm.class),
    /**
     * 我的药品
     */
    DrugListV3(DrugListV3Fgm.class),
    /**
     * 继续开方
     */
    ContinuePrescription(ContinuePrescriptionFgm.class),
    /**
     * 分组管理
     */
    GroupManagement(GroupManagementFgm.class),

    /**
     * 添加记录
     */
    AddRecords(AddRecordsFgm.class),
    /**
     * 初诊资料
     */
    PreliminaryData(PreliminaryDataFgm.class),

    /**
     * 费用设置
     */
    FeesSet(FeesSetFgm.class),

    /**
     * 费用设置 价格
     */
    FeesSetMoney(FeesSetMoneyFgm.class),
    /**
     * 邀请同事
     */
    InviteDoctor(InviteDoctorFgm.class),
    /**
     * 邀请记录
     */
    InviteRecord(InviteRecordFgm.class),
    /**
     * 月度数据
     */
    MonthlyData(MonthlyDataFgm.class),
    /**
     * 添加/修改我的药品
     */
    EditDrugCustom(EditDrugCustomFgm.class),
    /**
     * 资料信息
     */
    CallInformation(CallInformationFgm.class),
    /**
     * 添加新分组
     */
    AddNewGroup(AddNewGroupFgm.class),
    /**
     * 选择病历
     */
    SelectPatients(SelectPatientsFgm.class),
    /**
     * 编辑备注
     */
    EditNote(EditNoteFgm.class),
    /**
     * 网页
     */
    WebView(WebViewFgm.class);
    //-------------------------------- 界面类-----------------------------------


    private final Class value;

    /**
     * Returns the class the constructor stored for this constant, which cannot change afterwards
     * because value is final. The type is the raw Class, so nothing at compile time restricts it
     * to fragment classes, and an instance created from it comes back as Object and must be cast.
     * The method is final, so no constant can override it with a body of its own.
     */
    public final Class getValue() {
        return this.value;
    }

    /**
     * Enum constructors are implicitly private and run exactly once per constant when PageEnum is
     * first initialised, so each constant holds the single class given in its declaration. A null
     * argument would be stored as is, since the constructor does no checking.
     */
    PageEnum(Class value) {
        this.value = value;
    }
}
