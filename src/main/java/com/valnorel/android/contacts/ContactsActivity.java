/*
 * Hosts a thread list and a contacts fragment on one screen and shows one of them at a time.
 * switchFragments shows contacts while searching and threads otherwise, hiding the soft keyboard
 * on the way back. The fragment references are captured in onAttachFragment, where the thread list
 * also gets the scroll listener and the contacts fragment is told it is attached. Touching the
 * search field forces the keyboard open, while onCreate, onPause and leaving search close it.
 * Static accessors give other classes access to the activity's private fields.
 */
package com.valnorel.android.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.videofon.android.app.R;

import valnorel.BaseActivity;
import valnorel.ContactsFragment;
import valnorel.ContactsFragmentBase;
import valnorel.FragmentBatch;
import valnorel.KeyboardHidingScrollListener;
import valnorel.SearchTextWatcher;
import valnorel.ThreadListFragment;

public class ContactsActivity extends BaseActivity implements View.OnTouchListener {
	
	/**
	 * Set only in onAttachFragment and null until a matching fragment attaches.
	 */
	private ContactsFragmentBase<?> contacts;
	private ThreadListFragment threads;
	private EditText searchField;
	private InputMethodManager imm;
	private ContentResolver mContentResolver;
	
	
	/**
	 * Built around this activity and added to the search field in onCreate.
	 */
	private final SearchTextWatcher searchTextWatcher = new SearchTextWatcher(this, (byte) 0);
	private final KeyboardHidingScrollListener scrollListener = new KeyboardHidingScrollListener(this, (byte) 0);

	public static ContactsFragmentBase getContactsFragment(ContactsActivity activity) {
		return activity.contacts;
	}
	
	/**
	 * Must run after onCreate, because the threads branch calls hideKeyboard, which uses imm and
	 * searchField; show and hide are queued only when a fragment's visibility actually changes.
	 */
	public static void switchFragments(ContactsActivity activity, boolean showSearch) {
		FragmentBatch fragmentTransaction = activity.fragmentManager.beginTransaction();
		if (showSearch) {
			showFragment(fragmentTransaction, activity.contacts);
			hideFragment(fragmentTransaction, activity.threads);
		} else {
			showFragment(fragmentTransaction, activity.threads);
			hideFragment(fragmentTransaction, activity.contacts);
			activity.hideKeyboard();
		}
		fragmentTransaction.commitAllowingStateLoss();
	}

	public static EditText getSearchEditText(ContactsActivity activity) {
		return activity.searchField;
	}
	
	@Override
	public ContentResolver getContentResolver() {
		//this should prevent create mContentResolver for each call of getContentResolver 
		if (mContentResolver == null) {
			if (mContentResolver == null) {
				mContentResolver = super.getContentResolver();
			}
		}
		return mContentResolver;
	}
	
	@Override
	public Object getSystemService(String name) {  
		// Falls back to the application context when this activity returns no service for the
		// name.
		Object service = super.getSystemService(name);
		if (service == null) {
			service = getApplicationContext().getSystemService(name);
		}
		return service;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_activity);
		
		searchField = (EditText) findViewById(R.id.search_edit_text);
		searchField.addTextChangedListener(searchTextWatcher);
		searchField.setOnTouchListener(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		hideKeyboard();
		
		// The fields are set only by onAttachFragment, so fragments are created only if none has
		// attached yet; the thread list starts visible and the contacts fragment hidden.
		if (contacts == null && threads == null ) {
			FragmentBatch ft = fragmentManager.beginTransaction();
			ThreadListFragment tlf = new ThreadListFragment();
			Fragment contactsFragment = new ContactsFragment();
			// Matches the hidden state the contacts fragment starts in below.
			contactsFragment.setUserVisibleHint(false);
			ft.add(tlf);
			ft.add(contactsFragment);
			ft.show(tlf);
			ft.hide(contactsFragment);
			ft.commitAllowingStateLoss();
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		hideKeyboard();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Skips null fragments and fragments already shown, so no redundant show is queued;
	 * hideFragment mirrors this for hiding.
	 */
	private static void showFragment(FragmentBatch ft, Fragment fragment) {
		if (fragment != null && fragment.isHidden()) {
			ft.show(fragment);
		}
	}

	private static void hideFragment(FragmentBatch ft, Fragment fragment) {
		if (fragment != null && !fragment.isHidden()) {
			ft.hide(fragment);
		}
	}
	
	@Override
	public final void onAttachFragment(Fragment fragment) {
		if (fragment instanceof ThreadListFragment) {
			threads = (ThreadListFragment) fragment;
			threads.setListener(scrollListener);
		} else if (fragment instanceof ContactsFragment) {
			contacts = (ContactsFragment) fragment;
			contacts.onAttachedToActivity();
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Switches the field to text input, focuses it and forces the keyboard open; returning
		// true consumes the touch, so the field's own touch handling does not run.
		searchField.setInputType(InputType.TYPE_CLASS_TEXT);
		searchField.requestFocus();
			
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.showSoftInput(searchField, InputMethodManager.SHOW_FORCED);
		
		return true;
	}
	
	private void hideKeyboard() {
		// Uses the search field's window token and needs imm and searchField, which onCreate sets
		// before its first call here.
		imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
	}
}
