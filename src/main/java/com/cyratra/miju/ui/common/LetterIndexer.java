package com.cyratra.miju.ui.common;

import android.database.Cursor;
import android.widget.AlphabetIndexer;

public class LetterIndexer extends AlphabetIndexer {
	
	public LetterIndexer(Cursor cursor, int sortedColumnIndex, CharSequence alphabet) {
		super(cursor, sortedColumnIndex, alphabet);
	}
	
	/**
	 * Only the first character is compared; an empty word counts as a space, so it sorts before
	 * letters.
	 */
	@Override
	protected int compare(String word, String letter) {
		String firstLetter = word.length() == 0 ? " ": word.substring(0, 1);
		char patch = firstLetter.charAt(0);
		return patch - letter.charAt(0);
	}
}
