/*
 * Keeps recipient chips in step with edits to the editor. Clearing the text removes the chip spans
 * found in it and the more span. Typing ';' or ',' commits the current token, while a space
 * commits it only when spaces are not allowed and the validator accepts the token. Deleting
 * characters at a chip removes that whole chip, and a net insertion calls handleTextAdded.
 */
package valnorel;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RecipientTextWatcher implements TextWatcher
{
	final RecipientEditTextView editor;
	
	private RecipientTextWatcher(RecipientEditTextView editor)
	{	this.editor = editor;}

	RecipientTextWatcher(RecipientEditTextView editor, byte unused)
	{
		this(editor);
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		if (TextUtils.isEmpty(s))
		{
			// Text was cleared: drop all chip spans
			Spannable spannable = editor.getSpannable();
			RecipientChip[] chips = spannable.getSpans(0, editor.getText().length(), RecipientChip.class);
			for (int i = 0; i < chips.length; i++)
			{
				spannable.removeSpan(chips[i]);
			}
			if (editor.moreSpan != null)
			{
				spannable.removeSpan(editor.moreSpan);
			}
		}
		else if (!editor.shouldIgnoreTextChange())
		{
			if (editor.selectedChip != null && editor.shouldUnselectChip(editor.selectedChip))
			{
				editor.setCursorVisible(true);
				editor.setSelection(editor.getText().length());
				editor.clearSelectedChip();
			}
			// Text of a single character never commits a token.
			if (s.length() > 1)
			{
				int position;
				if (editor.getSelectionEnd() == 0)
				{
					position = 0;
				}
				else
				{
					position = editor.getSelectionEnd() - 1;
				}
				int lastIndex = editor.length() - 1;
				char last;
				if (position != lastIndex)
				{
					last = s.charAt(position);
				}
				else
				{
					last = s.charAt(lastIndex);
				}
				if (last != ';' && last != ',')
				{
					if (last == ' ' && !editor.isSpaceAllowed())
					{
						String text = editor.getText().toString();
						int tokenStart = editor.tokenizer.findTokenStart(text, editor.getSelectionEnd());
						// The token around the cursor is cut out with the editor's tokenizer
						// before it is validated.
						String token = text.substring(tokenStart, editor.tokenizer.findTokenEnd(text, tokenStart));
						if (!TextUtils.isEmpty(token) && editor.validator != null && editor.validator.isValid(token))
						{
							editor.commitCurrentToken();
						}
					}
				}
				else
				{
					editor.commitCurrentToken();
				}
			}
		}
	}

	@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// before > 0 with count == 0 means characters were only removed, not replaced.
		if (before > count && count == 0)
		{
			// Characters were removed: delete the whole chip at the cursor
			int selectionStart = editor.getSelectionStart();
			RecipientChip[] chips = editor.getSpannable().getSpans(selectionStart, selectionStart, RecipientChip.class);
			if (chips.length > 0)
			{
				Editable text = editor.getText();
				int tokenStart = editor.tokenizer.findTokenStart(text, selectionStart);
				// The +1 also takes the separator after the chip, and the delete is clamped to the
				// text length so it stays in range.
				int tokenEnd = editor.tokenizer.findTokenEnd(text, tokenStart) + 1;
				text.delete(tokenStart, tokenEnd > text.length() ? text.length() : tokenEnd);
				editor.getSpannable().removeSpan(chips[0]);
			}
		}
		else if (count > before)
		{
			// count > before means text was added overall.
			editor.handleTextAdded();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Do nothing.
	}

}
