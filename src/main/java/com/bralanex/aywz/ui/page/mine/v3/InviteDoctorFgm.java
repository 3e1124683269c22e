/*
 * Shows the signed-in doctor's invitation QR code and profile, and shares an invitation web page
 * to WeChat. InitView fills the views from the UserNew singleton, then registers the app with the
 * WeChat SDK along with a receiver that registers it again whenever WeChat broadcasts a refresh;
 * onDestroyView removes that receiver. The share button opens a dialog whose two choices call
 * share with a scene flag, which builds a webpage message with the logo as thumbnail and sends it
 * through the stored IWXAPI.
 */
package com.bralanex.aywz.ui.page.mine.v3;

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

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.bean.UserNew;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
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

import java.util.HashMap;
import java.util.Map;

public class InviteDoctorFgm extends BaseControllerFragment {

    TextView text_name, text_desc, text_hospital;

    NiceImageView image_head;

    SizeImageView image_qrcode;

    private String portrait;
    /**
     * Set only when a share message is built, so it stays null at InitLoad until shareBitmap has
     * run.
     */
    private UserNew user;

    private IWXAPI api;//让app和微信交互的接口

    /**
     * Kept so onDestroyView can unregister exactly the receiver registered in regToWx.
     */
    private BroadcastReceiver wxReceiver;

    @Override
    public void InitView() {

        setTitle("邀请医生","邀请记录",true);

        // showQrCode needs the views to be bound. regToWx creates the api that shareBitmap later
        // uses, so sharing depends on InitView having run first.
        showQrCode();
        regToWx();

    }

    private void showQrCode() {

        UserNew bean = UserNew.getInstance();

        String qr_url = bean.invitingDocQr;
        if (!StringUtils.isEmpty(qr_url)) {

            GlideImage.INSTANCE.loadImage(act, qr_url, image_qrcode, R.mipmap.place_holder);

        }

        portrait = bean.avatar;
        GlideImage.INSTANCE.loadImage(act, portrait, image_head, R.mipmap.place_holder_head);

        text_name.setText(getStr(bean.realName, "未备注"));
        text_desc.setText(bean.dept + " | " + bean.titles);
        text_hospital.setText(getStr(bean.hospital, "未备注"));

    }

    @Override
    public void onRightClick() {
        super.onRightClick();

        StartTool.INSTANCE.start(act, PageEnum.InviteRecord);

    }

    public void ViewClick(View v) {
        if (v.getId() == R.id.text_share) {
            ShareDialog dialog = new ShareDialog();
            dialog.show(act);
            dialog.setViewClick(new ShareDialog.ViewClick() {
                @Override
                public void onViewClick(View v) {
                    switch (v.getId()) {
                        case R.id.linear_circle:
                            // Moments passes flag 1 and the friend option passes flag 0, matching
                            // the scene values of SendMessageToWX.Req.
                            share(1);
                            break;
                        case R.id.linear_friend:
                            share(0);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 注册微信
     */
    private void regToWx() {

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(act, Constants.wx_appid, true);
        // The app id given to createWXAPI is registered here and again inside the receiver each
        // time WeChat sends its refresh broadcast.
        api.registerApp(Constants.wx_appid);//将应用的appid注册到微信

        //动态监听微信启动广播，重新注册到微信
        act.registerReceiver(wxReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(Constants.wx_appid);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    @Override
    public void onDestroyView() {
        // The null check and reset turn this into a no-op when the receiver was never registered
        // or has already been removed.
        if (wxReceiver != null) {
            act.unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * 分享方法
     *
     * @param flag 0 分享给朋友,1分享给朋友圈
     */
    private void share(int flag) {

        // The share thumbnail is always the bundled logo_1 resource.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.logo_1);

        shareBitmap(flag, bitmap);
    }

    /**
     * 将 Drawable 绘制为位图
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // The bitmap takes the drawable's intrinsic size. A drawable that is not OPAQUE gets
        // ARGB_8888 so its alpha is kept, while an opaque one gets the smaller RGB_565; for
        // example, a 48x48 translucent icon yields a 48x48 ARGB_8888 bitmap. A drawable with no
        // intrinsic size reports -1, and createBitmap then throws.
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 分享邀请网页，bitmap 作为缩略图
     *
     * @param flag 微信分享场景
     * @param bitmap 缩略图
     */
    private void shareBitmap(int flag, Bitmap bitmap) {
        user = UserNew.getInstance();
        //创建多媒体对象

        WXWebpageObject webpage = new WXWebpageObject();

        if (user != null) {
            // The link places the user's id as the parentId query value after the V3 base URL's H5
            // route.
            webpage.webpageUrl = HttpTool.Companion.getBaseUrlV3() + "H5/aiDist/index.html#/StaffRegister?parentId=" + user.id;
            //创建微信媒体消息
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpage;
            String name = (user!=null)?user.realName:"爱医问诊";

            msg.title = "关注爱医公众号就能联系我";
            msg.description = "我是" + name + "医生，关注我的爱医公众号，买药，咨询都方便";

            msg.setThumbImage(bitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds gives each request its own transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = flag;
            req.userOpenId = Constants.wx_appid;

            api.sendReq(req);
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();


        // The invitation-code request runs only while user is null, which holds until shareBitmap
        // has run.
        if (user == null) {
            operatedatabasegenerateInvitationCodeByAccountId();
        }
    }

    /**
     * 获取邀请码
     */
    private void operatedatabasegenerateInvitationCodeByAccountId() {

        Map<String,String> params = new HashMap<String,String>();
        params.put("accountId", Account.getInstance().id + "");

        if (getHttpTool() != null) {
            getHttpTool().getApiV3().operatedatabasegenerateInvitationCodeByAccountId(params);
        }

    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String msg, BaseBean base, boolean isOK) {
        super.onNetSuccess(tag, json, msg, base, isOK);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_invite_doctor;
    }

}
