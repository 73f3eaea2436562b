package com.dorrevik.antiaddiction.ui;

import android.app.DialogFragment;
import android.content.DialogInterface;

/** A tips dialog that tells its listener once how it was closed: -1 for the left button or a cancel. */
public abstract class AbstractTipsFragment extends DialogFragment {
   public interface OnCompleteListener {
      void onComplete(int result);
   }

   OnCompleteListener listener;

   void complete(int result) {
      OnCompleteListener completeListener = listener;
      listener = null;
      if (completeListener != null) {
         completeListener.onComplete(result);
      }
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      complete(-1);
   }
}
