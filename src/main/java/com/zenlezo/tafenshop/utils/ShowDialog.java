package com.zenlezo.tafenshop.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;

public class ShowDialog extends Dialog{

    //使用默认主题的构造方法
    public ShowDialog(Context context) {
        super(context);
    }
    //创建Dialog并且设置样式主题
    public ShowDialog(Context context, int theme){
        super(context,theme);
    }
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /****************************************
     * 建造ShowDialog的Builder类
     */
    public static class Builder{
        private Context context;
        private View contentView;
        private String yesString,escString;
        private String show_text,title;
        private View layout;
        ShowDialog dialog = null;
        private DialogInterface.OnClickListener YesButtononClick;
        private DialogInterface.OnClickListener NoButtononClick;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setShow(String str){
            show_text = str;
            return this;
        }

        public Builder setTitle(String str){
            title = str;
            return this;
        }

        public Builder setYes(String str){
            yesString = str;
            return this;
        }

        public Builder setEsc(String str){
            escString = str;
            return this;
        }

        public Builder setContentView(View v){
            contentView = v;
            return this;
        }

        public Builder setYesButtononClick(DialogInterface.OnClickListener listener){
            YesButtononClick = listener;
            return this;
        }

        public Builder setNoButtononClick(DialogInterface.OnClickListener listener){
            NoButtononClick = listener;
            return this;
        }

        public ShowDialog create(){
            //取得LayoutInflater，获取当前Context Layout。
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //找到要加载的自定义的Layout
            dialog = new ShowDialog(context,R.style.Dialog);
            layout = inflater.inflate(R.layout.show_dialog,null);
            //把自定义Layout添加到Dialog的Content中
            dialog.addContentView(layout,new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            if (YesButtononClick != null){
                ((RelativeLayout)(layout.findViewById(R.id.relat_butt_crad)))
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YesButtononClick.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (NoButtononClick != null){
                ((RelativeLayout)(layout.findViewById(R.id.relat_butt_yue)))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NoButtononClick.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
            ((TextView)(layout.findViewById(R.id.text_esc))).setText(escString);
            ((TextView)(layout.findViewById(R.id.text_yes))).setText(yesString);
            ((TextView)(layout.findViewById(R.id.show_text))).setText(show_text);
            ((TextView)(layout.findViewById(R.id.title_text))).setText(title);
            dialog.setContentView(layout);
            return dialog;
        }
        public void dismiss(){
            dialog.dismiss();
        }
    }
//----------End Builder Class -------------
}
