/*
 * Searches news by the typed text through SearchPresenter and lists the results with
 * SearchAdapter. A search runs only when the search button is tapped with non-empty text, and each
 * answer replaces the list. Tapping a result opens NewContentActivity with that result's id as its
 * "cid" extra.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.Search;
import com.valnodex.doutoutiao.presenter.SearchPresenter;
import com.valnodex.doutoutiao.ui.adapter.SearchAdapter;
import com.valnodex.doutoutiao.view.ISearchView;

/**
 * 搜索: the news whose title holds the text typed; a result opens the article.
 */
public class SearchActivity extends BaseActivity implements ISearchView {

    private EditText mEtSearch;
    private SearchAdapter mAdapter;
    private SearchPresenter mPresenter;

    @Override
    protected int getContenId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        mEtSearch = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchAdapter(R.layout.search_item, this);
        recyclerView.setAdapter(mAdapter);
        mPresenter = new SearchPresenter(this);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so input made only of spaces counts as empty and is not sent.
                String text = mEtSearch.getText().toString().trim();
                if (text.isEmpty()) {
                    toast(getString(R.string.search_empty));
                } else {
                    mPresenter.search(text);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // NewContentActivity reads this key in initData to load the article.
                bundle.putString("cid", mAdapter.getData().get(position).getId());
                $startActivity(NewContentActivity.class, bundle);
            }
        });
    }

    @Override
    public void searchSucceed(Search search) {
        // Each search replaces the previous results rather than adding to them.
        mAdapter.setNewData(search.getData());
        // Checked after the replace, so an empty result clears the old rows and shows the
        // no-result toast.
        if (mAdapter.getData().isEmpty()) {
            toast(getString(R.string.search_none));
        }
    }

    @Override
    public void searchFailed() {
        // A failed request leaves the previous results on screen.
        toast(getString(R.string.load_failed));
    }
}
