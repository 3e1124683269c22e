/*
 * Gives screens one call per endpoint. Each method builds the Observable from UserInterface and
 * adds the current user's token or id from `User.getInstance()` where the endpoint needs it. It
 * then hands the Observable to `listener.doPost` together with a fixed integer code, and every
 * method here uses a different code. Each method returns the same UserTool, so calls can be
 * chained. The two record methods turn a list of paths into multipart parts, numbered by list
 * position.
 */
package com.bralanex.aywz.url.api.user

import com.bralanex.aywz.bean.User
import com.bralanex.aywz.url.http.HttpTool
import com.cn.ql.frame.net.HttpBodyUtils
import com.cn.ql.frame.utils.StringUtils
import com.cn.ql.quliao.url.listener.HttpRequestListener

import java.io.File

import okhttp3.RequestBody

/**
 * The constructor arguments are copied into public nullable vars. Callers can reassign or null
 * them later, and every method below checks both of them on each call.
 */
class UserTool(inter: UserInterface, listener: HttpRequestListener){
    var inter: UserInterface? = inter
    var listener: HttpRequestListener? = listener

    private fun MineTool(){

    }

    /**
     * Returns the singleton user's `user_token`. It returns an empty string when there is no
     * instance or when `StringUtils.isEmpty` reports the token empty. The `return` inside `run` is
     * a non-local return from `getToken`, because `run` is inline.
     */
    private fun getToken():String{
        var user=User.getInstance()
        user?.run {
            if(StringUtils.isEmpty(user_token)){
                return "";
            }
            return user_token;
        }
        return ""
    }

    /**
     * 分组列表
     */
    fun groupList(key:String?): UserTool {
        // `key` may be null, in which case the query carries only `mToken`. The response is routed
        // under code 501.
        var observable=inter?.groupList(getToken(),key)
        listener?.run {
            // The throw happens only when `listener` is set but `inter` is null. When `listener`
            // is null, the Observable is built but never passed on. Every method below follows the
            // same pattern.
            doPost(501, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 标签列表
     */
    fun labelList(): UserTool {
        var observable=inter?.labelList(getToken())
        listener?.run {
            doPost(502, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 添加分组
     */
    fun groupL(): UserTool {
        var observable=inter?.groupL()
        listener?.run {
            doPost(503, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 添加标签
     */
    fun labelL(): UserTool {
        var observable=inter?.labelL()
        listener?.run {
            // This method uses code 512, not the next free number after 503, so the codes do not
            // follow declaration order.
            doPost(512, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 删除标签
     */
    fun deleteLabel(patient_id:Int): UserTool {
        // The argument goes out as the `label_id` query parameter, whatever its name here.
        var observable=inter?.deleteLabel(patient_id)
        listener?.run {
            doPost(506, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 添加标签
     */
    fun addLable(label_name:String): UserTool {
        var observable=inter?.addLable(label_name)
        listener?.run {
            doPost(505, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 移除患者分组
     */
    fun removePatient(patient_id:Int,target_groupId:Int): UserTool {
        // `target_groupId` is sent alongside the patient as a form field. The response comes back
        // under code 504.
        var observable=inter?.removePatient(patient_id,target_groupId)
        listener?.run {
            doPost(504, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 查看患者基本档案
     */
    fun viewPatientBaseRecord(id:Int): UserTool {
        var observable=inter?.viewPatientBaseRecord(id)
        listener?.run {
            doPost(510, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 设置患者标签
     */
    fun addUserLabel(id:Int,labelId:IntArray): UserTool {
        // Each element of `labelId` becomes its own `label_id[]` field. An empty array sends only
        // `patient_id`.
        var observable=inter?.addUserLabel(id, labelId)
        listener?.run {
            doPost(507, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 患者档案列表
     */
    fun patientRecordList(id:Int): UserTool {
        var observable=inter?.patientRecordList(id)
        listener?.run {
            doPost(511, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 获取患者档案详情
     */
    fun patientRecordDetails(id:Int): UserTool {
        var observable=inter?.patientRecordDetails(id)
        listener?.run {
            doPost(513, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 修改档案
     */
    fun updatePatientRecordDetails(id:Int,intro:String,list: List<String>): UserTool {
        // The map keys become the multipart part names, so the server sees the record under `id`
        // and the text under `intro`.
        val body = HashMap<String, RequestBody>()
        body["id"] = HttpBodyUtils.getTextBody(id.toString())
        body["intro"]=HttpBodyUtils.getTextBody(intro)
        // Numbering follows list position, so empty entries leave gaps: ["", "/x/a.jpg"] yields a
        // part for `order_p2` only.
        for (i in 0..list.size - 1) {
            if (!StringUtils.isEmpty(list[i])) {
                val file = File(list[i])
                // An existing local file is uploaded as a file part. Anything else is sent as text
                // under old_order_pN with HttpTool.BaseUrl removed, so baseUrl + "a/b.jpg" becomes
                // "a/b.jpg". A local path that is not a file also goes this way.
                if (file.isFile()) {
                    // The part name is built by `HttpBodyUtils.getFileKey` from `order_pN` and the
                    // file, and it is not simply `order_pN` itself.
                    body[HttpBodyUtils.getFileKey("order_p" + (i + 1), file)] = HttpBodyUtils.getFileBody(file)
                }else{
                    val httpUrl = list[i]
                    val picName = httpUrl.replace(HttpTool.BaseUrl, "")
                    val httpBody = HttpBodyUtils.getTextBody(picName)
                    body["old_order_p" + (i + 1)] = httpBody
                }
            }
        }
        var observable=inter?.updatePatientRecordDetails(body)
        listener?.run {
            doPost(514, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 添加档案
     */
    fun addDetailRecord(id:Int,intro:String,list: List<String>): UserTool {
        val body = HashMap<String, RequestBody>()
        // Unlike the update request, the id is sent as `patient_id`.
        body["patient_id"] = HttpBodyUtils.getTextBody(id.toString())
        body["intro"]=HttpBodyUtils.getTextBody(intro)
        for (i in 0..list.size - 1) {
            if (!StringUtils.isEmpty(list[i])) {
                val file = File(list[i])
                // Entries that are not existing files are dropped here, with no `old_order_pN`
                // fallback. A list of remote URLs therefore uploads no images.
                if (file.isFile()) {
                    body[HttpBodyUtils.getFileKey("order_p" + (i + 1), file)] = HttpBodyUtils.getFileBody(file)
                }
            }
        }
        var observable=inter?.addDetailRecord(body)
        listener?.run {
            doPost(515, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 支付显示
     */
    fun consulation(id:Int): UserTool {
        var observable=inter?.consulation(getToken(),id)
        listener?.run {
            doPost(516, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 修改咨询中
     */
    fun updateConsulation(id:Int,money:String?): UserTool {
        // A null `money` throws at `!!` before any request is built or the listener is called.
        var observable=inter?.updateConsulation(id,money!!)
        listener?.run {
            doPost(517, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 获取医号
     */
    fun consulteFee(): UserTool {
        // The current user's `id` is sent as `doc_id`. Unlike `getToken`, there is no fallback
        // here when `User.getInstance()` yields nothing.
        var docId=User.getInstance().id
        var observable=inter?.consulteFee(docId)
        listener?.run {
            doPost(518, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 查看咨询服务说明
     */
    fun consultationIntroduce(): UserTool {
        var observable=inter?.consultationIntroduce()
        listener?.run {
            doPost(519, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 显示排班时间
     */
    fun showDocSchedule(): UserTool {
        var observable=inter?.showDocSchedule()
        listener?.run {
            doPost(527, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 设置咨询服务
     */
    fun setInquirySetting(sche:Array<String>): UserTool {
        // Each schedule string becomes one `sche[]` field, in array order.
        var observable=inter?.setInquirySetting(sche)
        listener?.run {
            doPost(528, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 付费服务 重新定价
     */
    fun serviceChargeAdd(patient_id:String,service_name:String,service_price:String,service_details:String): UserTool {
        // All values, including the price, are sent as strings exactly as given, together with the
        // token.
        var observable=inter?.serviceChargeAdd(getToken(),patient_id,service_name,service_price,service_details)
        listener?.run {
            doPost(609, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 图文咨询开始时间
     */
    fun chatStartDate(patient_id:String,start_time:String?): UserTool {
        // When `start_time` is null, Retrofit omits that field and only `mToken` and `patient_id`
        // go out.
        var observable=inter?.chatStartDate(getToken(),patient_id,start_time)
        listener?.run {
            doPost(611, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 显示患者信息
     */
    fun patientInfo(patient_id:Int): UserTool {
        var observable=inter?.patientInfo(getToken(),patient_id)
        listener?.run {
            doPost(612, observable ?: throw NullPointerException());
        }
        return this;
    }

    /**
     * 患者信息修改(性别)
     */
    fun patientInfoUpdate(patient_id:Int,key:String,value:String): UserTool {
        // The map holds a single caller-chosen entry. For example, key "k" with value "v" adds
        // `k=v` next to `mToken` and `patient_id`. Passing "mToken" or "patient_id" as the key
        // would duplicate that field in the form.
        var params=HashMap<String,String>()
        params[key]=value
        var observable=inter?.patientInfoUpdate(getToken(),patient_id,params)
        listener?.run {
            doPost(613, observable ?: throw NullPointerException());
        }
        return this;
    }
}
