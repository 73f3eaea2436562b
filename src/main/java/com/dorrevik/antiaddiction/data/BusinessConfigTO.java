/*
 * Plain holder that Gson fills from the businessConfig object inside init's answer.
 */
package com.dorrevik.antiaddiction.data;

/** The server's rules for this game. */
public class BusinessConfigTO {
   /**
    * The tests use 1 to reach the real-name dialog path and 0 to reach the limit tip.
    */
   private int realNameStatus;
   /**
    * With 3, a tourist's refused payment closed by the right button reports 302 in
    * TouristPreChargeTipListener; other values report 301.
    */
   private int touristLimitHandle;
   private String touristLimitTip;
   private int enableGlobalTouristOnline;
   private int enableGlobalUnderageOnline;

   public int getRealNameStatus() {
      return realNameStatus;
   }

   public int getTouristLimitHandle() {
      return touristLimitHandle;
   }

   public String getTouristLimitTip() {
      return touristLimitTip;
   }

   public int getEnableGlobalTouristOnline() {
      return enableGlobalTouristOnline;
   }

   public int getEnableGlobalUnderageOnline() {
      return enableGlobalUnderageOnline;
   }
}
