/*
 * A text field that turns typed addresses into chip spans. commitCurrentToken takes the token
 * before the cursor and rewrites it as a normalized address text. It then covers that text with a
 * RecipientChip, unless chips are disabled, and starts a RecipientResolveTask. The committing flag
 * marks that rewrite so text-change handling can skip it. A touch selects the chip under the
 * finger and opens a one-entry popup; a touch elsewhere, or typing, clears the selection.
 */
package valnorel;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListPopupWindow;
import android.widget.MultiAutoCompleteTextView;

import com.videofon.android.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A recipients field: each typed address becomes a chip when a separator follows it, and the chips
 * are then looked up against the contacts in the background. Tapping a chip selects it and shows
 * its entry.
 */
public class RecipientEditTextView extends MultiAutoCompleteTextView
{
	/**
	 * Created with the looper of the constructing thread.
	 */
	final Handler mHandler = new Handler();
	/** The last resolve task started; the next one cancels it. */
	RecipientResolveTask pendingTask;
	/** Chips that are not in the text. This field keeps none. */
	ArrayList<RecipientChip> extraRecipients;
	/** The span that stands for hidden chips. This field keeps none. */
	Object moreSpan;
	boolean chipsDisabled;
	RecipientChip selectedChip;
	Tokenizer tokenizer;
	Validator validator;
	/**
	 * True only while commitCurrentToken replaces text; it is read through shouldIgnoreTextChange.
	 */
	private boolean committing;
	/**
	 * The open popup of the selected chip, or null when no chip is selected.
	 */
	private ListPopupWindow popup;

	public RecipientEditTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setTokenizer(new Rfc822Tokenizer());
		addTextChangedListener(new RecipientTextWatcher(this, (byte) 0));
	}

	@Override
	public void setTokenizer(Tokenizer tokenizer)
	{
		this.tokenizer = tokenizer;
		super.setTokenizer(tokenizer);
	}

	@Override
	public void setValidator(Validator validator)
	{
		this.validator = validator;
		super.setValidator(validator);
	}

	/**
	 * The address of a destination such as "Ann <ann@example.com>", or the destination itself when
	 * it holds no address.
	 */
	static String extractAddress(String destination)
	{
		Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(destination);
		return tokens.length > 0 ? tokens[0].getAddress() : destination;
	}

	final Spannable getSpannable()
	{
		return getText();
	}

	/**
	 * The chips in the order they appear in the text.
	 */
	final RecipientChip[] getSortedRecipients()
	{
		final Spannable spannable = getSpannable();
		RecipientChip[] chips = spannable.getSpans(0, spannable.length(), RecipientChip.class);
		Arrays.sort(chips, new Comparator<RecipientChip>()
		{
			@Override
			public int compare(RecipientChip first, RecipientChip second)
			{
				// Span starts are text offsets and never negative, so this difference cannot
				// overflow.
				return spannable.getSpanStart(first) - spannable.getSpanStart(second);
			}
		});
		return chips;
	}

	/**
	 * The text a chip covers, with the separator after it, e.g. "Ann <ann@example.com>, ". A name
	 * equal to the address is left out.
	 */
	final String createAddressText(RecipientEntry entry)
	{
		String name = entry.getDisplayName();
		String address = extractAddress(entry.getDestination());
		if (TextUtils.isEmpty(name) || name.equals(address))
		{
			name = null;
		}
		// A null name makes the text hold only the address part, and terminateToken appends the
		// separator.
		return this.tokenizer.terminateToken(new Rfc822Token(name, address, null).toString()).toString();
	}

	/**
	 * @return the entry, or null for no entry or one whose destination the validator rejects
	 */
	final RecipientEntry toValidEntry(RecipientEntry entry)
	{
		if (entry == null || (this.validator != null && !this.validator.isValid(entry.getDestination())))
		{
			return null;
		}
		return entry;
	}

	final RecipientChip createChip(RecipientEntry entry)
	{
		return new RecipientChip(entry);
	}

	/**
	 * True while the editor itself replaces text with a chip.
	 */
	final boolean shouldIgnoreTextChange()
	{
		return this.committing;
	}

	/**
	 * A chip that is no longer in the text cannot stay selected.
	 */
	final boolean shouldUnselectChip(RecipientChip chip)
	{
		// getSpanStart returns -1 for a span that is no longer attached to the text.
		return getSpannable().getSpanStart(chip) == -1;
	}

	/**
	 * Addresses and numbers are typed without spaces.
	 */
	final boolean isSpaceAllowed()
	{
		return false;
	}

	/**
	 * Typing while a chip is selected turns that chip back into plain text.
	 */
	final void handleTextAdded()
	{
		if (this.selectedChip != null)
		{
			// Removes the span but not its characters, and closes the chip's popup.
			getSpannable().removeSpan(this.selectedChip);
			clearSelectedChip();
		}
	}

	/**
	 * Turns the token before the cursor into a chip and starts resolving the chips.
	 */
	final void commitCurrentToken()
	{
		Editable text = getText();
		int end = getSelectionEnd();
		int start = this.tokenizer.findTokenStart(text, end);
		String token = text.subSequence(start, end).toString().trim();
		// The separator that ended the token is not part of the address
		while (token.endsWith(",") || token.endsWith(";"))
		{
			token = token.substring(0, token.length() - 1).trim();
		}
		// A token of only separators or spaces replaces nothing and starts no task.
		if (TextUtils.isEmpty(token))
		{
			return;
		}
		Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(token);
		RecipientEntry entry = tokens.length > 0 && !TextUtils.isEmpty(tokens[0].getName())
				? RecipientEntry.ofUnknown(tokens[0].getName(), tokens[0].getAddress())
				: RecipientEntry.ofDestination(extractAddress(token));
		String chipText = createAddressText(entry);
		// Set before replace so the change it causes is seen as the editor's own; it is cleared
		// only after the span is set.
		this.committing = true;
		text.replace(start, end, chipText);
		if (!this.chipsDisabled)
		{
			RecipientChip chip = createChip(entry);
			// The trailing space of the separator stays outside the chip
			text.setSpan(chip, start, start + chipText.trim().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			chip.setOriginalText(chipText.trim());
		}
		this.committing = false;
		// The task starts even when chips are disabled.
		RecipientResolveTask task = new RecipientResolveTask(this, (byte) 0);
		task.execute();
		this.pendingTask = task;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The base handling runs first so that cursor placement and other touch behavior are kept;
		// chip selection acts only on release.
		boolean handled = super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			int offset = getOffsetForPosition(event.getX(), event.getY());
			// A zero-length range at the touched offset; if several chips are found there, the
			// first is selected.
			RecipientChip[] chips = getSpannable().getSpans(offset, offset, RecipientChip.class);
			if (chips.length > 0)
			{
				selectChip(chips[0]);
			}
			else if (this.selectedChip != null)
			{
				clearSelectedChip();
			}
		}
		return handled;
	}

	private void selectChip(RecipientChip chip)
	{
		// Dismisses any earlier popup before the new selection replaces it.
		clearSelectedChip();
		this.selectedChip = chip;
		setCursorVisible(false);
		this.popup = new ListPopupWindow(getContext());
		this.popup.setAnchorView(this);
		this.popup.setAdapter(new SingleRecipientAdapter(getContext(), R.layout.chips_alternate_item, chip.getEntry()));
		this.popup.show();
	}

	final void clearSelectedChip()
	{
		// Also works with nothing selected: it only dismisses an existing popup and shows the
		// cursor again.
		this.selectedChip = null;
		if (this.popup != null)
		{
			this.popup.dismiss();
			this.popup = null;
		}
		setCursorVisible(true);
	}
}
