/*
 * Shows a styled announcement dialog, capped by a count kept in the app's default
 * SharedPreferences. Its text, colors, sizes, corner radius, button labels and link all come from
 * static ComponentActivity getters. The positive button opens the configured link in a viewer, the
 * neutral button closes the dialog, and an on-show listener styles both buttons with a font loaded
 * from assets. The activity itself only sets its layout and then hands off to
 * ComponentActivity.showDialog.
 */
package com.activity;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noonanime.watch.R;

public class DialogActivity extends Activity {
    
    // Method that shows the dialog
    public static void showAppDialog(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The dialog is shown when the always-show flag is set or the stored count is below the
        // configured limit. With a limit of 3, counts 0, 1 and 2 show it, and from 3 on nothing
        // happens. The count still rises on each show even in always-show mode.
        int dialogCount = pref.getInt("dialog_count", 0); // 获取上次记录的弹窗次数，默认为0

        // 判断弹窗次数是否超过配置
        if (ComponentActivity.isAlwaysShow() || dialogCount < ComponentActivity.getShowTime()) {
           // All three fonts are loaded from the assets folder again on every call that passes the
           // check. The button font is passed on to the on-show listener.
           Typeface titleTypeface =  Typeface.createFromAsset(context.getAssets(), "qq.ttf");
           Typeface messageTypeface =  Typeface.createFromAsset(context.getAssets(), "dd.ttf");
           Typeface buttonTypeface =  Typeface.createFromAsset(context.getAssets(), "oo.ttf");
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ));
            layout.setOrientation(LinearLayout.VERTICAL); // 设置垂直方向
            layout.setGravity(Gravity.CENTER); // 确保内容在布局中居中
            layout.setPadding(20, 20, 20, 20); // 设置内边距
            layout.setElevation(10);
            // 创建并设置标题 TextView
            TextView titleTextView = new TextView(context);
            titleTextView.setText(ComponentActivity.getTitle());
            titleTextView.setTextColor(ComponentActivity.getTitleColor());
            titleTextView.setTextSize(ComponentActivity.getTitleTextSize());
            titleTextView.setTypeface(titleTypeface);
            titleTextView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度根据内容调整
                ViewGroup.LayoutParams.WRAP_CONTENT // 高度根据内容调整
            );
            // Margins and padding here are raw pixels, not density-independent units, so spacing
            // looks smaller on dense screens.
            titleParams.setMargins(0, 40, 0, 0); // 上方留出 40px 的空间
            titleTextView.setLayoutParams(titleParams);

            // 创建并设置消息 TextView
            TextView messageTextView = new TextView(context);
            messageTextView.setText(ComponentActivity.getMesg());
            messageTextView.setTextColor(ComponentActivity.getMesgColor());
            messageTextView.setTypeface(messageTypeface);
            messageTextView.setTextSize(ComponentActivity.getMesgTextSize());
            messageTextView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            messageParams.setMargins(10, 30, 10, 0); // 左、上、右边距设置
            messageTextView.setLayoutParams(messageParams);

            layout.addView(titleTextView); // 添加标题
            layout.addView(messageTextView); // 添加消息

            // 创建背景 Drawable
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE); // 设置矩形形状
            shape.setColor(ComponentActivity.getDialogBackgroundColor()); // 背景颜色
            shape.setCornerRadius(ComponentActivity.getDialogRadius()); // 圆角半径

            // 创建并配置对话框
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(ComponentActivity.getPositiveBtnTitle(), new LinkOpenListener(context))
                .setNeutralButton(ComponentActivity.getNegativeTitle(), new DismissClickListener()); // 设置取消按钮
            // The window only exists once create has run, so the background and size must be set
            // on the created dialog and not on the builder.
            AlertDialog dialog = alertDialogBuilder.create();
            dialog.getWindow().setBackgroundDrawable(shape);
            dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Buttons can only be styled in the on-show callback, because getButton returns null
            // until the dialog has been shown and its buttons built.
            dialog.setOnShowListener(new ButtonStyleListener(buttonTypeface)); // 设置按钮样式监听器
            // This also blocks the back key, so the dialog only closes through one of its two
            // buttons.
            dialog.setCancelable(false); // 点击外部不取消弹窗
            dialog.show();

            // 更新弹窗次数
            dialogCount++;
            // The count is saved only after show, and apply writes it asynchronously. Two calls
            // close together can both read the old value.
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("dialog_count", dialogCount);
            editor.apply();

            // 调整弹窗宽度
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The current window attributes are copied so that only width and height change. The
            // width becomes 80% of the screen, for example 1080 px gives 864 px, which replaces
            // the WRAP_CONTENT width set before show.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            layoutParams.width = width;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    // 处理链接点击事件
    static class LinkOpenListener implements DialogInterface.OnClickListener {
        /**
         * This is the context passed to showAppDialog, and it is used only to start the link
         * viewer.
         */
        private final Context context;

        LinkOpenListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The link is read at click time, not when the dialog is built, so any change made in
            // between is picked up.
            String link = ComponentActivity.getLink();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            context.startActivity(intent);
        }
    }

    // 处理取消按钮点击事件
    static class DismissClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Closes the dialog without updating the count, so a dismissed dialog still counts as
            // one of the allowed shows.
            dialogInterface.dismiss();
        }
    }

    // 设置按钮样式
    static class ButtonStyleListener implements DialogInterface.OnShowListener {
        private final Typeface buttonTypeface;

        ButtonStyleListener(Typeface typeface) {
            this.buttonTypeface = typeface;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
           // The cast holds because this listener is only attached to the AlertDialog built in
           // showAppDialog.
           Button positiveButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
            Button neutralButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEUTRAL);

            // 设置确认按钮样式
            positiveButton.setTextColor(ComponentActivity.getPositiveBtnTextColor());
            positiveButton.setTextSize(ComponentActivity.getPositiveBtnTextSize());
            positiveButton.setAllCaps(false);
            positiveButton.setElevation(10);
            neutralButton.setElevation(10);
            // Both buttons share one typeface, but each gets its own color and size from the
            // separate positive and negative getters.
            positiveButton.setTypeface(buttonTypeface);
            neutralButton.setTypeface(buttonTypeface);
            // 设置取消按钮样式
            neutralButton.setTextColor(ComponentActivity.getNegativeBtnTextColor());
            neutralButton.setTextSize(ComponentActivity.getNegativeBtnTextSize());
            neutralButton.setAllCaps(false);
           
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this,"com.aide.pro");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The dialog request comes after setContentView, so the dialog opens over the
        // already-built main layout.
        ComponentActivity.showDialog(this);
    }

}
