package com.dorrevik.antiaddiction;

import android.app.Activity;

import com.dorrevik.antiaddiction.data.BusinessConfigTO;
import com.dorrevik.antiaddiction.data.InitTO;
import com.dorrevik.antiaddiction.data.PreChargeTO;
import com.dorrevik.antiaddiction.net.HttpUtil;
import com.dorrevik.antiaddiction.ui.CommonTipsFragment;
import com.dorrevik.antiaddiction.ui.RealNameFragment;

/**
 * The SDK's entry. A game calls getInstance() from its Activity: init to check the login, then
 * checkPay and commitPay around a payment, submitRealName or cpCommitRealName, and logout.
 * The callback given to init also hears when the online log stops the game.
 */
public class AntiAddictionSdk {
   private static final AntiAddictionSdk INSTANCE = new AntiAddictionSdk();
   private Activity activity;
   private AntiAddictionCallback callback;
   private InitTO initTO;

   public static AntiAddictionSdk getInstance() {
      return INSTANCE;
   }

   AntiAddictionCallback getCallback() {
      return callback;
   }

   InitTO getInitTO() {
      return initTO;
   }

   void setInitTO(InitTO initTO) {
      this.initTO = initTO;
   }

   Activity getActivity() {
      return activity;
   }

   public void init(Activity activity, String serverUrl, String appId, String userId, AntiAddictionCallback callback) {
      this.activity = activity;
      this.callback = callback;
      HttpUtil.setUp(serverUrl, appId, userId);
      HttpUtil.post("init", new InitHttpCallback(this, new InitTypeToken(this).getType()));
   }

   public void checkPay(Activity activity, int amount, CheckPayCallback callback) {
      HttpUtil.post("preCharge", new PreChargeHttpCallback(this, new PreChargeTypeToken(this).getType(), callback, activity), "amount", amount);
   }

   public void commitPay(int amount, CommitCallback callback) {
      HttpUtil.post("postCharge", new PostChargeHttpCallback(this, new PostChargeTypeToken(this).getType(), callback), "amount", amount);
   }

   public void submitRealName(Activity activity, String name, String idCard, CommitCallback callback) {
      HttpUtil.post("submitRealName", new SubmitRealNameHttpCallback(this, new SubmitRealNameTypeToken(this).getType(), callback, activity), "name", name, "idCard", idCard);
   }

   public void cpCommitRealName(Activity activity, String name, String idCard, CommitCallback callback) {
      HttpUtil.post("cpCommitRealName", new CpCommitRealNameHttpCallback(this, new CpCommitRealNameTypeToken(this).getType(), callback, activity), "name", name, "idCard", idCard);
   }

   public void logout() {
      StatUtil.stopOnlineLog();
      HttpUtil.post("logout", new LogoutHttpCallback(this, new LogoutTypeToken(this).getType()));
   }

   void commitOnlineTime(int seconds) {
      HttpUtil.post("onlineTime", new OnlineTimeHttpCallback(this, new OnlineTimeTypeToken(this).getType()), "onlineTime", seconds);
   }

   /** Verify 1 at login: the online log starts where the user's flag allows it, and the tip shows. */
   void showOnlineTimeTip(InitTO initTO) {
      BusinessConfigTO config = initTO.getBusinessConfig();
      String tip = initTO.getOnlineTimeResult().getTip();
      if (initTO.getIdentityStatus() == 0) {
         if (config.getEnableGlobalTouristOnline() == 1) {
            StatUtil.startOnlineLog(activity);
         }
         CommonTipsFragment.show(activity, "提示", tip, "", "确定", new TouristOnlineTimeTipListener(this));
      } else {
         if (config.getEnableGlobalUnderageOnline() == 1) {
            StatUtil.startOnlineLog(activity);
         }
         CommonTipsFragment.show(activity, "提示", tip, "", "确定", new MinorOnlineTimeTipListener(this));
      }
   }

   /** Verify 0 at login: a tourist is offered a real name, a minor is stopped. */
   void handleLoginLimit(InitTO initTO) {
      if (initTO.getIdentityStatus() == 0) {
         showRealName(initTO, true);
      } else {
         CommonTipsFragment.show(activity, "提示", initTO.getOnlineTimeResult().getTip(), "", "确定", new MinorLoginLimitTipListener(this, initTO));
      }
   }

   /** A tourist's payment: the real-name dialog where the server asks for real names, else the tip. */
   void handlePayLimit(Activity activity, PreChargeTO preChargeTO, CheckPayCallback callback) {
      BusinessConfigTO config = initTO.getBusinessConfig();
      if (config.getRealNameStatus() > 0) {
         RealNameFragment.show(activity, new TouristPayRealNameCallback(this, callback, config));
      } else {
         CommonTipsFragment.show(activity, "提示", preChargeTO.getTip(), "", "确定", new TouristPreChargeTipListener(this, callback, preChargeTO, config));
      }
   }

   /** A tourist at the limit: the real-name dialog where the server asks for real names, else the tip. */
   void showRealName(InitTO initTO, boolean isLogin) {
      BusinessConfigTO config = initTO.getBusinessConfig();
      if (config.getRealNameStatus() > 0) {
         RealNameFragment.show(activity, new TouristLimitRealNameCallback(this, isLogin, initTO, config));
      } else {
         CommonTipsFragment.show(activity, "提示", config.getTouristLimitTip(), "", "确定", new TouristLimitTipListener(this, isLogin, config));
      }
   }
}
