/*
 * Turns each API call into a request code plus an Observable and hands both to a listener. Every
 * public method follows the same three steps. It asks the ApiV3Interfacce held in inter to build
 * an Observable<JsonElement> from the given parameter map, passes that Observable with a fixed
 * integer code to listener.doPost, and returns the same ApiV3Tool so calls can be chained. The
 * tool keeps no per-request state; inter and listener are the only shared state, set by the
 * constructor and read by every method. A private token getter derives the current user token from
 * the User singleton on each read.
 */
package com.bralanex.aywz.url.api.v3

import com.bralanex.aywz.bean.User
import com.cn.ql.frame.utils.StringUtils
import com.cn.ql.quliao.url.listener.HttpRequestListener
import com.google.gson.JsonElement
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * Keeps no result of any request: the Observable from each call lives only in a local variable and
 * is passed straight on. One instance can therefore issue any number of calls in any order, and
 * the listener sees doPost calls in the same order as the method calls that made them.
 */
class ApiV3Tool {
    /**
     * Nullable and public, so callers may replace or clear it after construction, and each request
     * method tests it before use. When it is null the method builds no Observable. If listener is
     * still set, the later data!! then throws NullPointerException, so listener may be non-null
     * only while inter is non-null too.
     */
    var inter: ApiV3Interfacce? = null
    /**
     * Receives each built Observable together with that method's integer code. When it is null,
     * inter still creates the Observable, but it is then dropped without being passed anywhere,
     * and the method returns this as usual; nothing in this class subscribes to it.
     */
    var listener: HttpRequestListener? = null
    /**
     * This is the only constructor, and it takes both collaborators as non-null, so a fresh tool
     * always starts with both fields set; null can appear only later, through the public setters.
     */
    constructor(inter: ApiV3Interfacce, listener: HttpRequestListener) {
            this.inter = inter
            this.listener = listener
    }
    /**
     * Has no backing field, so the getter runs on every read and queries User.getInstance() again;
     * a user logging in or out between two reads changes the result. It yields the stored
     * user_token, or "" when there is no User instance or the token is empty.
     */
    private val token:String
      get() {
        if (User.getInstance() != null) {
            // StringUtils.isEmpty decides the fallback: whatever it counts as empty is reported as
            // "" rather than returned as stored, and only a token it accepts reaches the next
            // return.
            if (StringUtils.isEmpty(User.getInstance().user_token)) {
                return ""
            }
            return User.getInstance().user_token
        }
        return ""
    }

    /**
     * Worked trace that holds for every method below: with both fields set, a call with map m runs
     * inter.operatedatabasegenerateInvitationCodeByAccountId(m), giving Observable o, then calls
     * listener.doPost(1002, o), then returns this. The map is passed on unchanged; this class adds
     * no keys to it and does not put the token into it.
     */
    fun operatedatabasegenerateInvitationCodeByAccountId( params:Map<String,String> ):ApiV3Tool {
        // Starts as null so that a missing inter leaves nothing to hand on; the later data!! turns
        // that case into an exception instead of passing null to doPost.
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.operatedatabasegenerateInvitationCodeByAccountId(params)
        }
        if (listener != null) {
            // doPost is called before the method returns, so by the time a chained next call runs,
            // the listener already holds this request's Observable. Whether and when the request
            // actually starts is up to the listener, since this class never subscribes.
            listener!!.doPost(1002, data!!)
        }
        // Returning the same instance allows chaining: tool.articlepage(a).articledetail(b) calls
        // doPost(8001, ...) and then doPost(8002, ...) on one listener, in that order.
        return this
    }

    /**
     * metagetMetaByKey and metagetMetaList take 1003 and 1004, right after the 1002 above; the
     * codes in this low range have four digits, while most later ones have five or six.
     */
    fun metagetMetaByKey( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.metagetMetaByKey(params)
        }
        if (listener != null) {
            listener!!.doPost(1003, data!!)
        }
        return this
    }

    fun metagetMetaList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.metagetMetaList(params)
        }
        if (listener != null) {
            listener!!.doPost(1004, data!!)
        }
        return this
    }

    fun leaveMessagesave( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.leaveMessagesave(params)
        }
        if (listener != null) {
            listener!!.doPost(1005, data!!)
        }
        return this
    }

    /**
     * The codes follow neither file order nor a single sequence: after 1005 come 5001, 60001 and
     * 8001. A listener must match exact values rather than assume that neighbouring methods have
     * related codes.
     */
    fun appversiongetAppNewVersion( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.appversiongetAppNewVersion(params)
        }
        if (listener != null) {
            listener!!.doPost(5001, data!!)
        }
        return this
    }

    fun logisticscompanylogisticsTrajectory( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.logisticscompanylogisticsTrajectory(params)
        }
        if (listener != null) {
            listener!!.doPost(60001, data!!)
        }
        return this
    }

    fun articlepage( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.articlepage(params)
        }
        if (listener != null) {
            listener!!.doPost(8001, data!!)
        }
        return this
    }

    fun articledetail( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.articledetail(params)
        }
        if (listener != null) {
            listener!!.doPost(8002, data!!)
        }
        return this
    }

    /**
     * The account methods use 13001, 13006, 13007, 13008, 13012, 13015 and 13016. No method in
     * this class fills the gaps between them, so a new code inside that range must still be
     * checked against these seven values.
     */
    fun accountloginByMobile( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountloginByMobile(params)
        }
        if (listener != null) {
            listener!!.doPost(13001, data!!)
        }
        return this
    }

    fun accountregister( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountregister(params)
        }
        if (listener != null) {
            listener!!.doPost(13006, data!!)
        }
        return this
    }

    fun accountgetVerificationCode( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountgetVerificationCode(params)
        }
        if (listener != null) {
            listener!!.doPost(13007, data!!)
        }
        return this
    }

    fun accountloginByMobileCode( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountloginByMobileCode(params)
        }
        if (listener != null) {
            listener!!.doPost(13008, data!!)
        }
        return this
    }

    fun accountchangePasswordByMobileVerificationCode( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountchangePasswordByMobileVerificationCode(params)
        }
        if (listener != null) {
            listener!!.doPost(13012, data!!)
        }
        return this
    }

    fun accountnextStepVerificationCode( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountnextStepVerificationCode(params)
        }
        if (listener != null) {
            listener!!.doPost(13015, data!!)
        }
        return this
    }

    fun accountchangePassword( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountchangePassword(params)
        }
        if (listener != null) {
            listener!!.doPost(13016, data!!)
        }
        return this
    }

    fun accountusergetAccountUserInfo( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        params.get("")
        if (inter != null) {
            data = inter!!.accountusergetAccountUserInfo(params)
        }
        if (listener != null) {
            listener!!.doPost(15001, data!!)
        }
        return this
    }

    /**
     * Takes RequestBody values instead of strings, so each value can carry binary content with its
     * own media type, such as a file. The map still goes to inter unchanged, and the call is
     * reported under 15002, next to 15001 for the string-based user-info read.
     */
    fun accountuserupdateAccountInfo( params:Map<String, RequestBody> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountuserupdateAccountInfo(params)
        }
        if (listener != null) {
            listener!!.doPost(15002, data!!)
        }
        return this
    }

    /**
     * The advert and area calls take 17001, 17002 and 19001. Like every method here, they pass the
     * map straight through and add nothing to it, not even the token.
     */
    fun advertstart( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.advertstart(params)
        }
        if (listener != null) {
            listener!!.doPost(17001, data!!)
        }
        return this
    }

    fun advertlist( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.advertlist(params)
        }
        if (listener != null) {
            listener!!.doPost(17002, data!!)
        }
        return this
    }

    fun areagetByName( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.areagetByName(params)
        }
        if (listener != null) {
            listener!!.doPost(19001, data!!)
        }
        return this
    }

    /**
     * The four label methods use 20001 to 20004 in the order they appear. That ordering holds only
     * for some groups, so the code for a method must be read from its own doPost call.
     */
    fun labeldel( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.labeldel(params)
        }
        if (listener != null) {
            listener!!.doPost(20001, data!!)
        }
        return this
    }

    fun labeladdLabel( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.labeladdLabel(params)
        }
        if (listener != null) {
            listener!!.doPost(20002, data!!)
        }
        return this
    }

    fun labelupdate( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.labelupdate(params)
        }
        if (listener != null) {
            listener!!.doPost(20003, data!!)
        }
        return this
    }

    fun labellabelList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.labellabelList(params)
        }
        if (listener != null) {
            listener!!.doPost(20004, data!!)
        }
        return this
    }

    fun signgetLastSign( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.signgetLastSign(params)
        }
        if (listener != null) {
            listener!!.doPost(39001, data!!)
        }
        return this
    }

    fun signlist( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.signlist(params)
        }
        if (listener != null) {
            listener!!.doPost(29002, data!!)
        }
        return this
    }

    fun signsave( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.signsave(params)
        }
        if (listener != null) {
            listener!!.doPost(29003, data!!)
        }
        return this
    }

    fun signmonthSign( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.signmonthSign(params)
        }
        if (listener != null) {
            listener!!.doPost(29004, data!!)
        }
        return this
    }

    /**
     * The cart methods start a five-digit run at 30001; cartsaveOrUpdate, cartdelCart, cartcartNum
     * and cartgoodsList take 30001 to 30004 in file order.
     */
    fun cartsaveOrUpdate( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.cartsaveOrUpdate(params)
        }
        if (listener != null) {
            listener!!.doPost(30001, data!!)
        }
        return this
    }

    fun cartdelCart( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.cartdelCart(params)
        }
        if (listener != null) {
            listener!!.doPost(30002, data!!)
        }
        return this
    }

    fun cartcartNum( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.cartcartNum(params)
        }
        if (listener != null) {
            listener!!.doPost(30003, data!!)
        }
        return this
    }

    fun cartgoodsList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.cartgoodsList(params)
        }
        if (listener != null) {
            listener!!.doPost(30004, data!!)
        }
        return this
    }

    /**
     * Uses the six-digit 300040, not 30005, because 30005 belongs to prescriptionpage further
     * down. As an Int, 300040 is a different value from cartgoodsList's 30004, and the digit width
     * has no meaning to this class.
     */
    fun cartupdate( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.cartupdate(params)
        }
        if (listener != null) {
            listener!!.doPost(300040, data!!)
        }
        return this
    }

    /**
     * The datailmedicalrecord methods continue the six-digit run with 300041 to 300044. detail and
     * page take string maps, while add and update take RequestBody maps.
     */
    fun datailmedicalrecorddetail( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.datailmedicalrecorddetail(params)
        }
        if (listener != null) {
            listener!!.doPost(300041, data!!)
        }
        return this
    }

    /**
     * Takes the same Map<String, RequestBody> type as datailmedicalrecordupdate below, so one map
     * value type-checks for both calls, unlike the string maps used by detail and page.
     */
    fun datailmedicalrecordadd( params:Map<String, RequestBody> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.datailmedicalrecordadd(params)
        }
        if (listener != null) {
            listener!!.doPost(300042, data!!)
        }
        return this
    }

    fun datailmedicalrecordupdate( params:Map<String, RequestBody> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.datailmedicalrecordupdate(params)
        }
        if (listener != null) {
            listener!!.doPost(300043, data!!)
        }
        return this
    }

    fun datailmedicalrecordpage( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.datailmedicalrecordpage(params)
        }
        if (listener != null) {
            listener!!.doPost(300044, data!!)
        }
        return this
    }

    /**
     * The five-digit run resumes here at 30005, just after cartgoodsList's 30004, and the
     * prescription methods take 30005 to 30013 in file order.
     */
    fun prescriptionpage( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.prescriptionpage(params)
        }
        if (listener != null) {
            listener!!.doPost(30005, data!!)
        }
        return this
    }

    fun prescriptionuseList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.prescriptionuseList(params)
        }
        if (listener != null) {
            listener!!.doPost(30006, data!!)
        }
        return this
    }

    fun prescriptiondel( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.prescriptiondel(params)
        }
        if (listener != null) {
            listener!!.doPost(30007, data!!)
        }
        return this
    }

    fun prescriptiondetail( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.prescriptiondetail(params)
        }
        if (listener != null) {
            listener!!.doPost(30008, data!!)
        }
        return this
    }

    fun prescriptionadd( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.prescriptionadd(params)
        }
        if (listener != null) {
            listener!!.doPost(30009, data!!)
        }
        return this
    }

    fun prescriptionupdate( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.prescriptionupdate(params)
        }
        if (listener != null) {
            listener!!.doPost(30010, data!!)
        }
        return this
    }

    fun prescriptionsave( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.prescriptionsave(params)
        }
        if (listener != null) {
            listener!!.doPost(30011, data!!)
        }
        return this
    }

    fun prescriptiontempOrder( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.prescriptiontempOrder(params)
        }
        if (listener != null) {
            listener!!.doPost(30012, data!!)
        }
        return this
    }

    fun prescriptiondelPrescription( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.prescriptiondelPrescription(params)
        }
        if (listener != null) {
            listener!!.doPost(30013, data!!)
        }
        return this
    }

    /**
     * The credits methods take 31001 to 31004 in file order; none of them takes a RequestBody map.
     */
    fun creditsdetail( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.creditsdetail(params)
        }
        if (listener != null) {
            listener!!.doPost(31001, data!!)
        }
        return this
    }

    fun creditshistory( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.creditshistory(params)
        }
        if (listener != null) {
            listener!!.doPost(31002, data!!)
        }
        return this
    }

    fun creditslist( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.creditslist(params)
        }
        if (listener != null) {
            listener!!.doPost(31003, data!!)
        }
        return this
    }

    fun creditstotal( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.creditstotal(params)
        }
        if (listener != null) {
            listener!!.doPost(31004, data!!)
        }
        return this
    }

    /**
     * The orderdrugs methods use 34001 to 34005, and the two messagegroup methods continue the
     * same block with 34006 and 34007. A range such as 34001 to 34007 therefore spans two name
     * prefixes.
     */
    fun orderdrugscancel( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.orderdrugscancel(params)
        }
        if (listener != null) {
            listener!!.doPost(34001, data!!)
        }
        return this
    }

    fun orderdrugsdetail( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.orderdrugsdetail(params)
        }
        if (listener != null) {
            listener!!.doPost(34002, data!!)
        }
        return this
    }

    fun orderdrugslogistics( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.orderdrugslogistics(params)
        }
        if (listener != null) {
            listener!!.doPost(34003, data!!)
        }
        return this
    }

    fun orderdrugsorderList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.orderdrugsorderList(params)
        }
        if (listener != null) {
            listener!!.doPost(34004, data!!)
        }
        return this
    }

    fun orderdrugscreate( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.orderdrugscreate(params)
        }
        if (listener != null) {
            listener!!.doPost(34005, data!!)
        }
        return this
    }

    fun messagegroupSend( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.messagegroupSend(params)
        }
        if (listener != null) {
            listener!!.doPost(34006, data!!)
        }
        return this
    }

    fun messagegroupHistory( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.messagegroupHistory(params)
        }
        if (listener != null) {
            listener!!.doPost(34007, data!!)
        }
        return this
    }

    /**
     * The drugs methods take 35001 to 35005 in file order, one block below the orderservice and
     * category codes that follow.
     */
    fun drugscatPage( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.drugscatPage(params)
        }
        if (listener != null) {
            listener!!.doPost(35001, data!!)
        }
        return this
    }

    fun drugscollectionPage( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.drugscollectionPage(params)
        }
        if (listener != null) {
            listener!!.doPost(35002, data!!)
        }
        return this
    }

    fun drugsstarPage( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.drugsstarPage(params)
        }
        if (listener != null) {
            listener!!.doPost(35003, data!!)
        }
        return this
    }

    fun drugssearchPage( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.drugssearchPage(params)
        }
        if (listener != null) {
            listener!!.doPost(35004, data!!)
        }
        return this
    }

    fun drugsdetail( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.drugsdetail(params)
        }
        if (listener != null) {
            listener!!.doPost(35005, data!!)
        }
        return this
    }

    /**
     * The orderservice codes 36006 and 36007 appear in the file before categoryfirstList's 36001
     * and categorynextList's 36002, and no method here uses 36003 to 36005.
     */
    fun orderservicedetail( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.orderservicedetail(params)
        }
        if (listener != null) {
            listener!!.doPost(36006, data!!)
        }
        return this
    }

    fun orderservicepush( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.orderservicepush(params)
        }
        if (listener != null) {
            listener!!.doPost(36007, data!!)
        }
        return this
    }

    fun categoryfirstList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.categoryfirstList(params)
        }
        if (listener != null) {
            listener!!.doPost(36001, data!!)
        }
        return this
    }

    fun categorynextList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.categorynextList(params)
        }
        if (listener != null) {
            listener!!.doPost(36002, data!!)
        }
        return this
    }

    /**
     * The addressorder methods take 38001 to 38005 in file order; addressordersave's 38005 is the
     * value that the next six-digit code must stay distinct from.
     */
    fun addressorderpage( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.addressorderpage(params)
        }
        if (listener != null) {
            listener!!.doPost(38001, data!!)
        }
        return this
    }

    fun addressorderchange( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.addressorderchange(params)
        }
        if (listener != null) {
            listener!!.doPost(38002, data!!)
        }
        return this
    }

    fun addressorderupdate( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.addressorderupdate(params)
        }
        if (listener != null) {
            listener!!.doPost(38003, data!!)
        }
        return this
    }

    fun addressorderdelete( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.addressorderdelete(params)
        }
        if (listener != null) {
            listener!!.doPost(38004, data!!)
        }
        return this
    }

    fun addressordersave( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.addressordersave(params)
        }
        if (listener != null) {
            listener!!.doPost(38005, data!!)
        }
        return this
    }

    /**
     * 380050 is distinct from addressordersave's 38005. The next two consultationcost methods
     * switch to 390051 and 390052, so the three consultationcost codes do not share a leading
     * block.
     */
    fun consultationcostgetStartTime( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.consultationcostgetStartTime(params)
        }
        if (listener != null) {
            listener!!.doPost(380050, data!!)
        }
        return this
    }

    fun consultationcostshutDown( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.consultationcostshutDown(params)
        }
        if (listener != null) {
            listener!!.doPost(390051, data!!)
        }
        return this
    }

    fun consultationcoststart( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.consultationcoststart(params)
        }
        if (listener != null) {
            listener!!.doPost(390052, data!!)
        }
        return this
    }

    fun collectionaddDrugs( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.collectionaddDrugs(params)
        }
        if (listener != null) {
            listener!!.doPost(39001, data!!)
        }
        return this
    }

    fun collectiondelDrugs( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.collectiondelDrugs(params)
        }
        if (listener != null) {
            listener!!.doPost(39002, data!!)
        }
        return this
    }

    /**
     * The docsche codes 39003 and 39004 follow collectiondelDrugs's 39002 in one numeric run,
     * although the name prefixes differ.
     */
    fun docschelist( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.docschelist(params)
        }
        if (listener != null) {
            listener!!.doPost(39003, data!!)
        }
        return this
    }

    fun docschesave( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.docschesave(params)
        }
        if (listener != null) {
            listener!!.doPost(39004, data!!)
        }
        return this
    }

    fun groupsearchList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.groupsearchList(params)
        }
        if (listener != null) {
            listener!!.doPost(40001, data!!)
        }
        return this
    }

    fun groupgroupList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.groupgroupList(params)
        }
        if (listener != null) {
            listener!!.doPost(40002, data!!)
        }
        return this
    }

    fun grouplist( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.grouplist(params)
        }
        if (listener != null) {
            listener!!.doPost(40003, data!!)
        }
        return this
    }

    /**
     * 400030 differs from grouplist's 40003 only by a trailing zero; as Ints they are separate
     * codes, so a listener must compare the whole value.
     */
    fun grouplabelList( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.grouplabelList(params)
        }
        if (listener != null) {
            listener!!.doPost(400030, data!!)
        }
        return this
    }

    /**
     * The quickreply methods continue the group numbering with 40004 to 40006, directly after
     * grouplist's 40003.
     */
    fun quickreplypage( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.quickreplypage(params)
        }
        if (listener != null) {
            listener!!.doPost(40004, data!!)
        }
        return this
    }

    fun quickreplydels( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.quickreplydels(params)
        }
        if (listener != null) {
            listener!!.doPost(40005, data!!)
        }
        return this
    }

    fun quickreplyadd( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.quickreplyadd(params)
        }
        if (listener != null) {
            listener!!.doPost(40006, data!!)
        }
        return this
    }

    /**
     * The pantient methods take 41001 to 41005 in file order, and all five take plain string maps.
     */
    fun pantientsetMoney( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.pantientsetMoney(params)
        }
        if (listener != null) {
            listener!!.doPost(41001, data!!)
        }
        return this
    }

    fun pantientdetail( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.pantientdetail(params)
        }
        if (listener != null) {
            listener!!.doPost(41002, data!!)
        }
        return this
    }

    fun pantientsetGroup( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.pantientsetGroup(params)
        }
        if (listener != null) {
            listener!!.doPost(41003, data!!)
        }
        return this
    }

    fun pantientsetLabel( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.pantientsetLabel(params)
        }
        if (listener != null) {
            listener!!.doPost(41004, data!!)
        }
        return this
    }

    fun pantientupdate( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.pantientupdate(params)
        }
        if (listener != null) {
            listener!!.doPost(41005, data!!)
        }
        return this
    }

    /**
     * paypay and accountlogOut share the 42000 block with 42001 and 42002, while the other account
     * methods sit at 13001 to 13016 and accountfreeze sits at 44004. Grouping codes by their
     * leading digits therefore does not follow the account name prefix.
     */
    fun paypay( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.paypay(params)
        }
        if (listener != null) {
            listener!!.doPost(42001, data!!)
        }
        return this
    }

    fun accountlogOut( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountlogOut(params)
        }
        if (listener != null) {
            listener!!.doPost(42002, data!!)
        }
        return this
    }

    /**
     * This is the last request method, and 44004 is the only code in the 44000 block here.
     */
    fun accountfreeze( params:Map<String,String> ):ApiV3Tool {
        var data:Observable<JsonElement>? = null
        if (inter != null) {
            data = inter!!.accountfreeze(params)
        }
        if (listener != null) {
            listener!!.doPost(44004, data!!)
        }
        return this
    }

    private fun ApiV3Tool() {}
}
