/*
 * An image view that ignores the size its layout offers and always measures to a fixed square
 * sized for a three-column grid. The size is computed once, from the screen width, when the view
 * is built.
 */
package com.bradazo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import velvalia.obfuscated.DisplayUtils;

public class SquareImageView extends ImageView
{

	Context context;
	int itemSize;

	public SquareImageView(Context context)
	{
		this(context, null);
	}

	public SquareImageView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		// three items per row, minus the spacing between them
		itemSize = (DisplayUtils.getScreenWidth(this.context) - DisplayUtils.dpToPx(this.context, 4F)) / 3;
	}

	/**
	 * Both measure specs are ignored. For example, on a 1080 px wide screen where 4 dp is 12 px,
	 * each side is (1080 - 12) / 3 = 356 px.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(itemSize, itemSize);
	}
}
