package com.dorrevik.antiaddiction.data;

/** A verdict of the server: verify 1 lets the user go on, 0 stops it, with a tip to show. */
public class OnlineTimeResultTO {
   private int verify;
   private int identityStatus;
   private String tip;

   public int getVerify() {
      return verify;
   }

   public int getIdentityStatus() {
      return identityStatus;
   }

   public String getTip() {
      return tip;
   }
}
