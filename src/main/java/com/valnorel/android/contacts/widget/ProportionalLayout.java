/*
 * Sizes its one child so one side is a fixed multiple of the other, then stretches that child over
 * its own bounds. onMeasure measures the child once for its natural size, derives the dependent
 * side, and measures again at that exact size.
 */
package com.valnorel.android.contacts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.videofon.android.app.R;

import valnorel.Direction;

public class ProportionalLayout extends ViewGroup  
{
	/**
	 * Any value other than heightToWidth, null included, makes height follow width.
	 */
	private Direction direction;
	private float ratio;

	/**
	 * Leaves ratio at 0 and direction null, so until setRatio is called the derived height rounds
	 * to 0.
	 */
	public ProportionalLayout(Context context)
	{
		super(context);
	}

	public ProportionalLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		loadAttributes(context, attrs);
	}

	public ProportionalLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		loadAttributes(context, attrs);
	}

	private void loadAttributes(Context context, AttributeSet attrs)
	{
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProportionalLayout);

		direction = Direction.fromName(array.getString(R.styleable.ProportionalLayout_direction));
		// Defaults to 1, giving a square when the attribute is absent.
		ratio = array.getFloat(R.styleable.ProportionalLayout_ratio, 1.0f);

		array.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (getChildCount() != 1)
			throw new IllegalStateException("ProportionalLayout requires exactly one child");

		View child = getChildAt(0);
		measureChild(child, widthMeasureSpec, heightMeasureSpec);

		int width = child.getMeasuredWidth();
		int height = child.getMeasuredHeight();

		// Example: a measured width of 200 with ratio 0.75 gives height Math.round(150.0) = 150.
		if (direction == Direction.heightToWidth)
			width = Math.round(height * ratio);
		else
			height = Math.round(width * ratio);

		// EXACTLY specs force the child to the derived size instead of its own preference.
		measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height,
				MeasureSpec.EXACTLY));

		// resolveSize lets the parent's spec win: an EXACTLY spec replaces the derived size and an
		// AT_MOST spec caps it.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		if (getChildCount() != 1)
			throw new IllegalStateException("ProportionalLayout requires exactly one child");

		View child = getChildAt(0);
		child.layout(0, 0, r - l, b - t);
	}

	public Direction getDirection()
	{
		return direction;
	}

	public void setDirection(Direction direction)
	{
		this.direction = direction;
	}

	public float getRatio()
	{
		return ratio;
	}

	public void setRatio(float ratio)
	{
		this.ratio = ratio;
	}
}
