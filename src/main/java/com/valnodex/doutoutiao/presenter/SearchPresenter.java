package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.impl.SearchModelImpl;
import com.valnodex.doutoutiao.view.ISearchView;

/**
 * Searches the news by title for the search screen.
 */
public class SearchPresenter {

    private final ISearchView mView;

    public SearchPresenter(ISearchView view) {
        mView = view;
    }

    public void search(String title) {
        new SearchModelImpl().search(title, mView);
    }
}
