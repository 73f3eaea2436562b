/*
 * Builds a dialog with two EditText fields, posts their text to submitRealName through HttpUtil,
 * and hands one outcome to the callback. takeCallback clears the field and returns a no-op once
 * the callback has been taken, so after the first cancel, click or submit, nothing more is
 * reported.
 */
package com.dorrevik.antiaddiction.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorrevik.antiaddiction.data.BaseTO;
import com.dorrevik.antiaddiction.data.SubmitRealNameTO;
import com.dorrevik.antiaddiction.net.GsonHttpCallback;
import com.dorrevik.antiaddiction.net.HttpUtil;
import com.google.gson.reflect.TypeToken;

/**
 * Asks the user for a real name and ID number and sends them with submitRealName. The callback
 * gets 200 with the server's data, 202 when the server refuses or can't be reached, -1 on cancel.
 */
public class RealNameFragment extends DialogFragment {
   public interface RealNameResultCallback {
      void onRealNameResult(int result, SubmitRealNameTO submitRealNameTO);
   }

   /**
    * Becomes null once taken, and takeCallback then substitutes an empty callback.
    */
   private RealNameResultCallback callback;

   public static void show(Activity activity, RealNameResultCallback callback) {
      RealNameFragment fragment = new RealNameFragment();
      fragment.callback = callback;
      fragment.show(activity.getFragmentManager(), "RealNameFragment");
   }

   /**
    * Swaps the field for null and returns the old value, or a lambda that does nothing. This lets
    * callers invoke the result unconditionally.
    */
   private RealNameResultCallback takeCallback() {
      RealNameResultCallback resultCallback = callback;
      callback = null;
      return resultCallback == null ? (result, submitRealNameTO) -> { } : resultCallback;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      EditText name = new EditText(getActivity());
      // The ids text1 and text2 let tests find these fields, as SdkTestBase.submitRealName does.
      name.setId(android.R.id.text1);
      name.setHint("姓名");
      EditText idCard = new EditText(getActivity());
      idCard.setId(android.R.id.text2);
      idCard.setHint("身份证号");
      LinearLayout layout = new LinearLayout(getActivity());
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.addView(name);
      layout.addView(idCard);
      return new AlertDialog.Builder(getActivity()).setTitle("实名认证").setView(layout)
            .setNegativeButton("取消", (dialog, which) -> takeCallback().onRealNameResult(-1, null))
            .setPositiveButton("提交", (dialog, which) -> submit(name.getText().toString(), idCard.getText().toString()))
            .create();
   }

   /**
    * Covers closing without a button. takeCallback makes this a no-op if a button has already
    * reported.
    */
   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      takeCallback().onRealNameResult(-1, null);
   }

   private void submit(String name, String idCard) {
      // The callback is taken before posting. The anonymous GsonHttpCallback keeps its own
      // reference while the field is already null for onCancel.
      RealNameResultCallback resultCallback = takeCallback();
      HttpUtil.post("submitRealName", new GsonHttpCallback<BaseTO<SubmitRealNameTO>>(new TypeToken<BaseTO<SubmitRealNameTO>>() { }.getType()) {
         @Override
         public void onSuccess(BaseTO<SubmitRealNameTO> result) {
            // A null result and any code other than 200 both lead to 202, and the server's data
            // and message are dropped.
            if (result != null && result.getCode() == 200) {
               resultCallback.onRealNameResult(200, result.getData());
            } else {
               resultCallback.onRealNameResult(202, null);
            }
         }

         @Override
         public void onFailure(int errCode, String msg) {
            // Both HTTP status failures and exceptions end here as 202. errCode and msg are not
            // passed on.
            resultCallback.onRealNameResult(202, null);
         }
      }, "name", name, "idCard", idCard);
   }
}
