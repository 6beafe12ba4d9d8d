/*
 * Row of dots, drawn over a translucent background, that marks which of pageCount pages is
 * current. Colours, radius, spacing and background alpha come from layout attributes. setPageCount
 * and setCurrentIndex update the state, and onDraw centres the dots horizontally and vertically.
 */
package com.neusoft.education.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.neusoft.education.StyleableIds;

/**
 * 滚动条控件
 *
 */
public class PageIndicatorView extends View {
	/**
	 * 滚动条激活状态颜色
	 */
	private int activeColor;
	/**
	 * 滚动条非激活状态颜色
	 */
	private int inactiveColor;
	/**
	 * 滚动条半径
	 */
	private float dotRadius;
	/**
	 * 滚动条间距
	 */
	private int dotSpacing;
	/**
	 * 透明度
	 */
	private int dotAlpha;

	/**
	 * 当前条目索引值
	 */
	private int currentIndex = 0;
	/**
	 * 滚动条最大值
	 */
	private int pageCount = 0;

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Indices 0 to 4 are positions in StyleableIds.customAttrs, and each default applies when
		// its attribute is absent, for example radius 5 and spacing 12.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.customAttrs);
		this.dotRadius = a.getFloat(4, 5.0f);
		this.dotSpacing = a.getInt(2, 12);
		this.dotAlpha = a.getInt(3, 0x40);
		this.activeColor = a.getColor(0, Color.parseColor("#FFFFFF"));
		this.inactiveColor = a.getColor(1, Color.parseColor("#778899"));
		a.recycle();
	}

	public final void setPageCount(int count) {
		pageCount = count;
		// Keeps the index in range when the count shrinks; a count of 0 sets currentIndex to -1.
		// No redraw is requested here.
		if(currentIndex >= pageCount){
			currentIndex = pageCount - 1;
		}
	}

	public final void setCurrentIndex(int index) {
		// Indexes outside 0 to pageCount-1 are ignored, so setPageCount must be called first; an
		// unchanged index skips the redraw.
		if(index < 0 || index >= pageCount){
			return;
		}
		if(this.currentIndex != index){
			this.currentIndex = index;
			invalidate();
		}
	}

	/**
	 * 绘制处理
	 */
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		// A new Paint is black, so the background rectangle is black at dotAlpha; setColor below
		// replaces that alpha with each colour's own alpha.
		paint.setAlpha(this.dotAlpha);

		Rect rect = new Rect();
		getDrawingRect(rect);
		canvas.drawRect(rect, paint);

		if(pageCount == 1){
			return;
		}

		// Centres the row. With width 300, 3 pages, radius 5 and spacing 12, the row is 54 wide,
		// startX is 123 and the dot centres fall at 128, 150 and 172.
		float startX = (rect.width() - ((2 * pageCount * dotRadius) + ((pageCount - 1) * dotSpacing))) / 2;
		float y = rect.height() / 2;

		for(int i = 0; i < pageCount; i++){
			if(i == currentIndex){
				paint.setColor(this.activeColor);
			} else{
				paint.setColor(this.inactiveColor);
			}
			canvas.drawCircle(startX + dotRadius, y, dotRadius, paint);
			startX = startX + (2 * dotRadius) + dotSpacing;
		}
	}
}
