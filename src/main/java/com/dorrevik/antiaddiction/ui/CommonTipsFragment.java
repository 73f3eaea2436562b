/*
 * Shows an AlertDialog whose buttons report through the base class's complete: the left button
 * gives -1 and the right gives 1. A cancel also gives -1 through the base class, and only the
 * first of these reaches the listener.
 */
package com.dorrevik.antiaddiction.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

/** A tip with a title, a text and up to two buttons; an empty button text shows no button. */
public class CommonTipsFragment extends AbstractTipsFragment {
   private String title;
   private String content;
   private String leftText;
   private String rightText;

   /**
    * The listener is set before show, so the first completion finds it. complete then clears it.
    */
   public static void show(Activity activity, String title, String content, String leftText, String rightText, OnCompleteListener listener) {
      CommonTipsFragment fragment = new CommonTipsFragment();
      fragment.title = title;
      fragment.content = content;
      fragment.leftText = leftText;
      fragment.rightText = rightText;
      fragment.listener = listener;
      fragment.show(activity.getFragmentManager(), "CommonTipsFragment");
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(content);
      // TextUtils.isEmpty treats null and "" alike, so either one hides the button. With both
      // buttons hidden, only a cancel can report a result.
      if (!TextUtils.isEmpty(leftText)) {
         builder.setNegativeButton(leftText, (dialog, which) -> complete(-1));
      }
      if (!TextUtils.isEmpty(rightText)) {
         builder.setPositiveButton(rightText, (dialog, which) -> complete(1));
      }
      return builder.create();
   }
}
