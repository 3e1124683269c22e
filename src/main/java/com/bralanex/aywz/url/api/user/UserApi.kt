/*
 * Collects the relative server paths for the doctor-side group, label, patient record,
 * consultation fee and schedule requests as string constants. UserInterface passes them straight
 * into its Retrofit annotations, so each one has to stay a compile-time `const`.
 */
package com.bralanex.aywz.url.api.user

/**
 * Holds no instance state; every value lives in the companion object below and is read as
 * `UserApi.name`.
 */
class UserApi {
    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL's path
     * rather than the host root. A constant's name need not match its path: `setInquirySetting`
     * points at `saveOrupdateDocSchedule`.
     */
    companion object {

        /**
         * 分组列表
         */
        const val groupList:String="api/doctor/groupList"

        // 标签列表
        const val labelList="api/doctor/labelList"

        // 添加分组
        const val groupL="api/doctor/groupL"

        // 添加标签
        const val labelL="api/doctor/labelL"

        // 移除患者分组
        const val removePatient="api/doctor/removePatient"

        // 添加标签
        const val addLable="api/doctor/addLable"

        // 删除标签
        const val deleteLabel="api/doctor/deleteLabel"

        // 设置患者信息
        const val addUserLabel="api/doctor/addUserLabel"

        // 查看患者基本档案
        const val viewPatientBaseRecord="api/doctor/viewPatientBaseRecord"

        /**
         * 患者档案列表
         */
        const val patientRecordList="api/doctor/patientRecordList"

        /**
         * 获取患者档案详情
         */
        const val patientRecordDetails="api/doctor/patientRecordDetails"

        /**
         * 修改档案
         */
        const val updatePatientRecordDetails="api/doctor/updatePatientRecordDetails"

        /**
         * 添加档案
         */
        const val addDetailRecord="api/doctor/addDetailRecord"

        /**
         * 支付目费显示
         */
        const val consulation="api/doctor/consulation"

        /**
         * 修改咨询费
         */
        const val updateConsulation="api/doctor/updateConsulation"

        /**
         * 获取医号
         */
        const val consulteFee="api/patient/consulteFee"

        /**
         * 查看咨询服务说明
         */
        const val consultationIntroduce="api/doctor/consultationIntroduce"

        /**
         * 显示排班时间
         */
        const val showDocSchedule="api/doctor/showDocSchedule"

        /**
         * 设置排班时间
         */
        const val setInquirySetting="api/doctor/saveOrupdateDocSchedule"

        /**
         * 收费报价
         */
        const val serviceChargeAdd="api/order/serviceChargeAdd"

        /**
         * 图文咨询开始时间
         */
        const val chatStartDate="api/doctor/chatStartDate"

        // 显示患者信息
        const val patientInfo="api/doctor/patientInfo"

        // 患者信息修改(性别)
        const val patientInfoUpdate="api/doctor/patientInfoUpdate"

        // 修改患者年龄
        const val updatePatientAge="api/doctor/updatePatientAge"

        // 修改患者性别
        const val updatePatientSex="api/doctor/updatePatientSex"
    }
}
