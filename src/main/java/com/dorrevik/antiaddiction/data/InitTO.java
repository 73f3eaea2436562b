package com.dorrevik.antiaddiction.data;

/** The user's state, answered by init and cpCommitRealName. Identity: 0 tourist, 1 minor, 2 adult. */
public class InitTO {
   private int identityStatus;
   private BusinessConfigTO businessConfig;
   private OnlineTimeResultTO onlineTimeResult;

   public int getIdentityStatus() {
      return identityStatus;
   }

   public BusinessConfigTO getBusinessConfig() {
      return businessConfig;
   }

   public OnlineTimeResultTO getOnlineTimeResult() {
      return onlineTimeResult;
   }
}
