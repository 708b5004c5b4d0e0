/*
 * Draws a label in place of the covered text. getSize reports the width the layout reserves, and
 * draw paints a rounded box of that same width with the label inset by half the text size.
 */
package valnorel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

/**
 * A span over one recipient's text in RecipientEditTextView. It is drawn as a rounded chip with the
 * entry's display name in place of the text it covers.
 */
public class RecipientChip extends ReplacementSpan
{
	private final RecipientEntry entry;
	private String originalText;

	RecipientChip(RecipientEntry entry)
	{
		this.entry = entry;
	}

	public final RecipientEntry getEntry()
	{
		return this.entry;
	}

	/**
	 * The text the chip covers in the editor.
	 */
	public final void setOriginalText(String originalText)
	{
		this.originalText = originalText;
	}

	private String getLabel()
	{
		String name = this.entry.getDisplayName();
		return TextUtils.isEmpty(name) ? this.entry.getDestination() : name;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		if (fm != null)
		{
			// Fills in the font's own metrics so the chip keeps the line height of plain text.
			paint.getFontMetricsInt(fm);
		}
		// Half the text size of padding on each side of the name
		return Math.round(paint.measureText(getLabel()) + paint.getTextSize());
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		String label = getLabel();
		// With 20 px text the padding is 10, so a label 60 px wide gets an 80 px box, the same
		// width getSize returns.
		float padding = paint.getTextSize() / 2;
		// The paint is shared with the surrounding text, so its color is saved here and restored
		// after the box is drawn.
		int color = paint.getColor();
		paint.setColor(0xffdddddd);
		canvas.drawRoundRect(new RectF(x, top, x + paint.measureText(label) + 2 * padding, bottom), padding, padding, paint);
		paint.setColor(color);
		canvas.drawText(label, x + padding, y, paint);
	}
}
