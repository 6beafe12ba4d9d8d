/*
 * Dialog with a title, a message and one, two or three buttons, chosen by buttonMode. The
 * constructor only stores the texts. onCreate runs when the dialog is first created or shown; it
 * inflates the layout, fills in the texts and puts the visible buttons into the public buttons
 * list, so callers can attach click listeners only after that list exists.
 */
package com.neusoft.education.commons.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 灰色标准Dialog
 *
 */
public final class ThreeButtonDialog extends Dialog {

	private Context context = null;

	private int buttonMode=2;
	private Button button1=null;
	private Button button2=null;
	private Button button3=null;

	private TextView contentView=null;
	private TextView titleView=null;
	/**
	 * Null until onCreate runs; after that it holds only the buttons left visible.
	 */
	public List buttons=null;

	private String content;
	private String title;
	private String[] labels;

	/**
	 * labels needs at least buttonMode entries: mode 1 reads labels[0], mode 2 reads labels[0] and
	 * [1], mode 3 reads all three. A shorter array throws when onCreate indexes it.
	 */
	public ThreeButtonDialog(Context context, int buttonMode, String title,
			String content, String[] labels)
	{
			super(context, R.style.FullHeightDialog);
			this.context=context;
			this.buttonMode=buttonMode;
			this.content=content;
			this.title=title;
			this.labels=labels;
	}

	public void dismiss()
	{
		super.dismiss();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gray_dialog_three_bt);

		buttons=new ArrayList();

		button1=(Button)this.findViewById(R.id.bt1);
		button2=(Button)this.findViewById(R.id.bt2);
		button3=(Button)this.findViewById(R.id.bt3);

		contentView=(TextView)this.findViewById(R.id.dialogCon);
		contentView.setText(content);

		titleView=(TextView)this.findViewById(R.id.dialogTit);
		titleView.setText(title);

		// Any mode other than 1, 2 or 3 leaves all three buttons showing their layout text and
		// leaves the list empty.
		if(buttonMode==1){
			button1.setVisibility(View.GONE);
			button3.setVisibility(View.GONE);
			button2.setText(labels[0]);
			buttons.add(button2);
		}else if(buttonMode==2){
			// Mode 2 uses the outer buttons bt1 and bt3 for labels[0] and labels[1] and adds them
			// to buttons in that order.
			button2.setVisibility(View.GONE);
			button1.setText(labels[0]);
			button3.setText(labels[1]);

			buttons.add(button1);
			buttons.add(button3);
		}else if(buttonMode==3){
			button1.setText(labels[0]);
			button2.setText(labels[1]);
			button3.setText(labels[2]);
			buttons.add(button1);
			buttons.add(button2);
			buttons.add(button3);
		}
	}
}
