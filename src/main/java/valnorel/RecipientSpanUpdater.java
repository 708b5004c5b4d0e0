package valnorel;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;

/**
 * When back-resolving completes, we need to find these spans and replace them with the appropriately resolved chips.
 */
class RecipientSpanUpdater implements Runnable {
	final RecipientResolveTask task;

	final ArrayList<RecipientChip> spans;
	final ArrayList<RecipientChip> replacements;

	RecipientSpanUpdater(RecipientResolveTask task, ArrayList<RecipientChip> spans, ArrayList<RecipientChip> replacement) {
		this.task = task;

		this.spans = spans;

		this.replacements = replacement;
	}

	@Override
	public void run()
	{
		Editable text = task.editor.getText();
		// The index i follows spans and replacements together. It also advances for chips no
		// longer in the text, which keeps the pairing intact. A null replacement (chips disabled or
		// the chip failed) leaves the chip as it is.
		int i = 0;
		for (RecipientChip chip : spans)
		{
			int spanStart = text.getSpanStart(chip);
			if (spanStart != -1 && replacements.get(i) != null)
			{
				int spanEnd = text.getSpanEnd(chip);
				text.removeSpan(chip);
				RecipientChip replacement = replacements.get(i);
				SpannableString string = new SpannableString(task.editor.createAddressText(replacement.getEntry()).trim());
				// Text typed at either edge stays outside the chip.
				string.setSpan(replacement, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				text.replace(spanStart, spanEnd, string);
				replacement.setOriginalText(string.toString());
			}
			i++;
		}
		// This empties the task's chips list once the pass is done.
		spans.clear();
	}
}
