/*
 * Shows the signed-in doctor's invitation QR code and profile card, and shares an invitation web
 * page to WeChat. InitView fills the card from the UserNew singleton and then registers the app
 * with the WeChat API. A broadcast receiver repeats that registration on WeChat's refresh action,
 * and onDestroyView removes the receiver. The title bar's right icon opens a ShareDialog whose two
 * choices call share with a WeChat scene, and the message sent links to a page that carries the
 * user id. The V3 API is asked for an invitation code when no stored QR content exists, or when
 * the user field is still null at load.
 */
package com.bralanex.aywz.ui.page.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.bean.UserNew;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.ui.dialog.ShareDialog;
import com.bralanex.aywz.url.http.HttpTool;
import com.bralanex.aywz.utils.Constants;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.SizeImageView;
import com.google.gson.JsonElement;
import com.shehuan.niv.NiceImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请患者
 */
public class InvitePatientsFgm extends BaseControllerFragment {

    ///////////////////////////////////////////////////////////////////////////
    // fragment 布局的设置(控件)
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.image_qrcode)
    SizeImageView image_qrcode;

    @BindView(R.id.image_head)
    NiceImageView image_head;

    @BindView(R.id.text_name)
    TextView text_name;

    @BindView(R.id.text_desc)
    TextView text_desc;

    @BindView(R.id.text_hospital)
    TextView text_hospital;


    @Override
    public int layoutId() {
        // Layout whose ids InvitePatientsFgm_ViewBinding binds to the fields above.
        return R.layout.fragment_v2_invite_patients;
    }


    @Override
    public void InitView() {
        // The card is filled before regToWx runs; share can only run after both, because it needs
        // api.
        setTitle("邀请患者", R.mipmap.yqhz_nav_icon_share, true);
        showQrCode();
        regToWx();
    }

    private void showQrCode(){
        UserNew user = UserNew.getInstance();
        // The QR content comes from the cached user singleton, not from a request made here.
        String invitingPatientsQr = user.invitingPatientsQr;

        // 如果为空请求接口获取
        if (StringUtils.isEmpty(invitingPatientsQr)){
            // Fires the invitation code request when no QR content is stored; the bitmap below is
            // built from the value already read.
            operatedatabasegenerateInvitationCodeByAccountId();
        }

        // Encodes the string into a 400 by 400 QR bitmap, with the decoded logo resource as its
        // overlay.
        Bitmap mBitmap = CodeUtils.createImage(invitingPatientsQr, 400, 400, BitmapFactory
                .decodeResource(getResources(), R.mipmap.logo_icon));
        image_qrcode.setImageBitmap(mBitmap);

        portrait = user.avatar;
        // Glide shows the placeholder head image until the avatar URL loads, and keeps it if the
        // load fails.
        GlideImage.INSTANCE.loadImage(act , portrait , image_head , R.mipmap.place_holder_head);

        // Name and hospital go through getStr with a fallback label.
        text_name.setText(getStr(user.realName , "未备注"));

        // Plain string joining, so a null dept or titles shows as the text "null", e.g. "null |
        // Chief".
        text_desc.setText(user.dept + " | "+user.titles);
        text_hospital.setText(getStr(user.hospital , "未备注"));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 全局属性
    ///////////////////////////////////////////////////////////////////////////
    private UserNew user;
    /**
     * Avatar URL copied from the user in showQrCode.
     */
    private String portrait;
    /**
     * Created in regToWx, then used by the receiver and by shareBitmap.
     */
    private IWXAPI api;
    /**
     * Kept so onDestroyView can unregister exactly this receiver.
     */
    private BroadcastReceiver wxReceiver;
    ///////////////////////////////////////////////////////////////////////////
    // 页面动作
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onRightClick() {
        super.onRightClick();
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.show(act);
        shareDialog.setViewClick(new ShareDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.linear_circle:
                        // Scene 1 is the WeChat timeline scene in SendMessageToWX.Req.
                        share(1);
                        break;

                    case R.id.linear_friend:
                        // Scene 0 is the WeChat chat session scene.
                        share(0);
                        break;
                }
            }
        });
    }

    private void regToWx() {
        // The last argument turns on WeChat's app signature check.
        api = WXAPIFactory.createWXAPI(act, Constants.wx_appid, true);
        // 将应用的appId注册到微信
        api.registerApp(Constants.wx_appid);
        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers the app id again on each WeChat refresh broadcast, so sharing keeps
                // working after WeChat restarts.
                api.registerApp(Constants.wx_appid);
            }
        };
        // The receiver is registered on the host activity, so it stays active until onDestroyView
        // unregisters it.
        act.registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after unregistering keeps a second onDestroyView from unregistering
        // twice, which would throw IllegalArgumentException.
        if (wxReceiver != null) {
            act.unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
    }

    private void share(int scene) {
        // The thumbnail is always the fixed logo resource, not the QR image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_1);
        shareBitmap(scene , bmp);
    }

    /**
     * Draws the drawable at its intrinsic size onto a new bitmap, using RGB_565 only when the
     * drawable reports it is opaque and ARGB_8888 otherwise; it returns null for null, and
     * createBitmap throws when the intrinsic size is not positive, for example -1 for a color
     * drawable.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void shareBitmap(int scene , Bitmap bitmap) {
        // This assignment is the only place the user field is set, and InitLoad checks that field.
        user = UserNew.getInstance();

        WXWebpageObject webpage = new WXWebpageObject();

        if (user != null) {
            // For user id 42 the link ends in "getCode.html?code=invitePatient&ids=42" under the
            // V3 base URL.
            String url = HttpTool.Companion.getBaseUrlV3() + "H5/aiDist/getCode.html?code=invitePatient&ids=" + user.id;
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);

            // Fallback display name used in the description.
            String doctorName = "爱医问诊";
            if (user != null){
                doctorName = user.realName;
            }

            msg.title = "关注爱医公众号就能联系我";
            msg.description = "我是" + doctorName + "医生，关注我的爱医公众号，买药，咨询都方便";

            // The bitmap becomes the thumbnail on the shared card.
            msg.setThumbImage(bitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id that identifies this
            // request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Comes from share: 0 sends to a chat, 1 posts to the timeline.
            req.scene = scene;
            req.userOpenId = Constants.wx_appid;

            // The boolean result of sendReq is ignored.
            api.sendReq(req);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络请求
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The user field is still null until a share happens, so a fresh page always asks for an
        // invitation code.
        if (user == null){
            operatedatabasegenerateInvitationCodeByAccountId();
        }
    }

    private void operatedatabasegenerateInvitationCodeByAccountId() {
        // The account id is sent as a string.
        Map map = new HashMap();
        map.put("accountId" , "" + Account.getInstance().id);
        // The request is skipped when getHttpTool returns null.
        if (getHttpTool() != null) {
            getHttpTool().getApiV3().operatedatabasegenerateInvitationCodeByAccountId(map);
        }
    }

    @Override
    public void onNetSuccess(int codeStatus, JsonElement jsonObject, String json, BaseBean base, boolean status) {
        // The reply is left to the base class; no response codes are handled here.
        super.onNetSuccess(codeStatus, jsonObject, json, base, status);
    }
}
