package com.bralanex.aywz.url.api

class UrlId {
    /**
     * Ids grouped by hundreds per area: 1–6 account, 101–112 doctor, articles and messages, 201
     * home, 301 prescriptions, 401 personal centre, 501 labels and records, 601 client.
     */
    companion object {

        //-我的
        const val login = 1
        const val getCode = 2
        const val register = 3
        const val findPwd = 4
        const val loginOut = 5
        const val token = 6

        //客户端信息
        const val modifyPwd = 601
        const val agreeMent = 602
        const val aboutUs = 603
        const val suggest = 604
        const val checkAppUpdate = 605 //检查更新

        //处方信息
        const val prescriptionList = 301 //处方单列表
        const val collectDrugList = 302 //处方单收藏药品
        const val starDrugsList = 303 //电子处方常用组合列表 按类型
        const val deleteColect = 304 //删除收藏 或者收藏

        const val getDefaulted = 305 //电子处方 获得默认值
        const val getNext = 306 //电子处方 获得模板剂量
        const val drugList = 307 //搜索模版列表
        const val drugDetail = 308 //用户模版详情
        const val drugAddCart = 309 //模版添加到购物车
        const val searchDrugs = 310 //搜索商品

        const val cartList = 311 //搜索药品加入购物车列表
        const val cartAdd = 312 //加入购物车
        const val cartSub = 313  //减少购物车
        const val cartUpdateCartNum = 314//直接修改购物车数量
        const val cartDelete = 315 //删除购物车

        const val prescriptionUseByType = 316 //根据处方类型模板查询常用模版
        const val addPrescription = 317 //添加处方单
        const val updatePrescription = 318 //修改处方单
        const val updatePrescriptionImg = 319 //修改目的单图片

        const val joinPrescription = 320 //增加电子处方
        const val prescriptionDetail = 321 //电子处方详情
        const val delPrescription = 322//删除电子处方
        const val patientById = 323 //用户所有电子处方
        const val collectDrugs = 324 //取消收藏 或者添加收藏
        const val confirmCartOrder = 325 //确认购物车订单 购物车数据传递
        const val confirmOrder = 326 //提交订单---直接购买
        const val submitOrder = 327 //提交购物车订单

        //首页
        const val main = 201
        const val detailList = 202  //分类详情列表
        const val listDetail = 203  //药材详情 处方详情

        //个人中心
        const val personalInfo = 401
        const val addressList = 402
        const val addressAdd = 403

        const val addressUpdate = 404 //修改地址
        const val addressDetail = 405 //查看地址
        const val addressDelete = 406//删除地址
        const val addressSelflifting = 407//默认地址设置为自提点

        const val myCredits = 408
        const val setDefaultd = 409 //设置地址默认

        //常用语
        const val quickReplyList = 105            //查询常用语
        const val delQuickReply = 106             //删除一个常用语
        const val batDelQuickReply = 107          //批量删除模板
        const val addQuickReply = 108             //新增快捷回复
        const val QualificationCert = 101      //医师资质认证

        //文章
        const val articleDetail =102   //文章详情
        const val collectArticle = 104 //收藏文章
        const val concelCollect = 103   //取消收藏文章

        const val article= 109 //获取文章列表
        const val articleGglb = 110//获取广告列表

//消息
        const val groupSend=111   //标签消息群发
        const val groupSendRecord=112 //标签消息群发记录



        //标签信息
        const val groupList = 501 //分组列表
        const val labelList = 502 //标签列表
        const val groupL = 503 //修改分组
        const val removePatient = 504 //移除用户
        const val addLable = 505 //添加 编辑标签
        const val deleteLabel = 506 //删除标签
        const val addUserLabel = 507 //分配标签 修改分组

        const val updatePatientSex = 508 //修改患者性别
        const val updatePatientAge = 509 //修改年龄
        const val viewPatientBaseRecord = 510 //家庭成员查询
        const val patientRecordList = 511
        const val labelL = 512

        /**
         * Listed as 515, 514, 513; only the numbers matter, not the order.
         */
        const val addDetailRecord = 515
        const val updatePatientRecordDetails = 514 //修改病历详情
        const val patientRecordDetails = 513 //病历详情

        //会诊相关
        const val consulation = 516 //添加会诊
        const val updateConsulation = 517 //修改会诊
        const val consulteFee = 518//咨询费修改
        const val consultationIntroduce = 519//咨询介绍
        const val orderList = 520
        const val orderDetail = 521

        //诚信档案
        const val sign = 522//签约
        const val signList = 523//签约列表
        const val signPage = 524//是否签约，或者是否申请中
        const val checkAudit = 525//检查是否通过审核
        const val closeOrder = 526//关闭订单

        const val showDocSchedule = 527
        const val setInquirySetting = 528
        const val myHistoryCredits = 529//历史积分，退款积分，扣减积分合并为一个列表
        const val myCreditsDetails = 530//积分详情，扣减的是消费记录，退款和历史积分是积分明细

//关于照片
        const val QualificationCertNoImg = 606 //获取医生资质认证

        const val  repayOrder=607//再次付款
        const val  logistics=608//物流信息

        const val  serviceChargeAdd=609//邮费保存
        const val  tempOrderPage=610//获得电子处方直接购买单列表
        const val  chatStartDate=611//开始接单时间
        const val  patientInfo=612//根据处方id获取患者信息
        const val  patientInfoUpdate=613//更新患者信息
        const val  deletePrescriptionDetail=614//删除电子处方
        const val  payOnOff=615//支付开关状态


        /**
         * Highest id in this class so far.
         */
        const val readMsg=616
    }
}
