/*
 * Lists every book with a search box that filters the list on each keystroke. A clear button is
 * shown only while the box has text. Tapping a book opens ChapterListFragment as a dialog, passing
 * the book's number and short name. The DAO lives from onCreateView to onDestroyView, and the back
 * key finishes the whole activity.
 */
package com.syvelor.kufus.bible.altl.furagimentyss;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.adapters.BookAdapter;
import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.fragments.ChapterListFragment;
import com.syvelor.kufus.bible.altl.misapu.BookColumns;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;
import com.syvelor.kufus.bible.altl.model.Book;

public class BooksFragment extends Fragment implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {

    private View rootView;
    private BibleDao bibleDao;

    private BookAdapter adapter;
    private ListView booksList;
    private EditText searchEdit;
    private ImageView clearButton;

    private LinearLayout rootLayout;

    private void setupViews(){
        booksList = (ListView) rootView.findViewById(R.id.list_books);
        booksList.setOnItemClickListener(this);

        searchEdit = (EditText) rootView.findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(this);

        clearButton = (ImageView) rootView.findViewById(R.id.img_clear_search);
        clearButton.setOnClickListener(this);

        rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
        rootLayout.setBackgroundColor(Color.parseColor(MBibleApps.getBackgroundColor(getActivity())));
    }

    private void loadBooks(){
        // The adapter is kept in a field so onTextChanged can filter it later.
        adapter = new BookAdapter(this, bibleDao.getBooks());
        booksList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.msfragsboks, container, false);

        bibleDao = new BibleDao(getActivity());
        bibleDao.open();

        setupViews();
        loadBooks();

        // This handler is installed in place of the application's shared one, so back finishes the
        // activity.
        setupBackKey(rootView, this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        bibleDao.close();
        super.onDestroyView();
    }

    public void setupBackKey(View view, final Fragment fragment){
        // The view must be focusable in touch mode and hold focus, or it receives no key events
        // for the listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Acts only on the release of the back key. Every other event returns false and is
                // left to other handlers.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    getActivity().finish();
                    return true;

                }
                return false;
            }
        } );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every change, including the change to empty text caused by the clear button.
        // This relies on loadBooks having set the adapter during onCreateView.
        adapter.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each change, so clearing the text also hides the button.
        if (searchEdit.getText().length() > 0){
            clearButton.setVisibility(View.VISIBLE);
        }else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_clear_search:
                // Setting empty text triggers onTextChanged and afterTextChanged, which restore
                // the full list and hide the button.
                searchEdit.setText("");
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Book book = (Book) parent.getItemAtPosition(position);

        FragmentManager manager = getFragmentManager();
        ChapterListFragment dialogFragment = new ChapterListFragment();

        Bundle args = new Bundle();
        args.putString(BookColumns.bookNumber, book.getNumber());
        // The short name, not the full name, is passed under the bookName key.
        args.putString(BookColumns.bookName, book.getShortName());
        dialogFragment.setArguments(args);

        dialogFragment.show(manager, "Book Chapter");
    }
}
