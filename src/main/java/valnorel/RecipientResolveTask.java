package valnorel;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Looks up the current recipient chips of the editor again and, where a matching entry is found,
 * replaces the original chips with new ones built from the found entries.
 */
class RecipientResolveTask extends AsyncTask
{
	final RecipientEditTextView editor;

	private RecipientResolveTask(RecipientEditTextView editor)
	{
		this.editor = editor;
	}

	RecipientResolveTask(RecipientEditTextView editor, byte unused)
	{
		this(editor);
	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		// Any task still pending on the editor is cancelled before this lookup starts.
		if (editor.pendingTask != null)
		{
			editor.pendingTask.cancel(true);
		}
		// The sorted chips come first and the extra recipients after them. RecipientSpanUpdater
		// pairs each chip with its replacement by index, so this order must match the replacements
		// list.
		ArrayList<RecipientChip> chips = new ArrayList<>();
		RecipientChip[] sortedRecipients = editor.getSortedRecipients();
		for (int i = 0; i < sortedRecipients.length; i++)
		{
			chips.add(sortedRecipients[i]);
		}
		if (editor.extraRecipients != null)
		{
			chips.addAll(editor.extraRecipients);
		}
		ArrayList<String> addresses = new ArrayList<>();
		for (int i = 0; i < chips.size(); i++)
		{
			RecipientChip chip = chips.get(i);
			if (chip != null)
			{
				addresses.add(editor.createAddressText(chip.getEntry()));
			}
		}
		HashMap<String, RecipientEntry> entries = RecipientLookup.getMatchingRecipients(editor.getContext(), addresses);
		ArrayList<RecipientChip> replacements = new ArrayList<>();
		// Each chip adds exactly one element to replacements, in the same order. A chip with no
		// found entry stays as its own replacement.
		for (RecipientChip chip : chips)
		{
			RecipientEntry entry;
			// Only chips that were not resolved to a contact and are still shown get looked up
			if (RecipientEntry.isUnresolvedContact(chip.getEntry().getContactId())
					&& editor.getSpannable().getSpanStart(chip) != -1)
			{
				entry = editor.toValidEntry(entries.get(RecipientEditTextView.extractAddress(chip.getEntry().getDestination())));
			}
			else
			{
				entry = null;
			}
			if (entry != null)
			{
				// The added chip is null when chips are disabled or creating the chip failed.
				replacements.add(toRecipientOrNull(entry));
				continue;
			}
			replacements.add(chip);
		}
		if (replacements.size() > 0)
		{
			// The span swap is posted to the editor's handler instead of being done in this
			// background method.
			editor.mHandler.post(new RecipientSpanUpdater(this, chips, replacements));
		}
		return null;
	}

	/**
	 * Creates a chip for the given entry, logging a failure.
	 *
	 * @param contact the recipient to create the chip for
	 * @return the new chip, or null if chips are disabled or creating it failed
	 */
	private RecipientChip toRecipientOrNull(RecipientEntry contact)
	{
		RecipientChip chip = null;
		try
		{
			if (!editor.chipsDisabled)
			{
				chip = editor.createChip(contact);
			}
		}
		catch (NullPointerException e)
		{
			DebugLog.logException("RecipientEditTextView", e.getMessage(), e);
		}
		return chip;
	}

}
