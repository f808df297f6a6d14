/*
 * Screen that shows a searchable, letter-indexed list of ItemTextBean entries passed in the
 * launching Intent, and returns the tapped entry to the caller. initData loads the list only when
 * the key extra equals hangye. It copies each entry with a pinyin first letter, sorts the copies
 * with PinyinComparator and hands them to ItemTextAdapter. Typing in the filter box rebuilds a
 * filtered, re-sorted list from SourceDateList, and touching a SideBar letter scrolls to that
 * letter's section. Tapping a row finishes the activity with result code 1 and the row's key and
 * name.
 */
package com.cylero.zhyq.app.saveloaninfo.itemtext;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 款项列表
 */

public class ItemTextActivity extends BaseActivity {


    private ClearEditText mClearEditText;
    private SideBar sideBar;
    private TextView dialog;
    private ItemTextAdapter adapter;
    private ListView sortListView;

    private CharacterParser characterParser;
    /**
     * Raw entries taken from the Intent; this stays null unless the key extra is hangye.
     */
    private ArrayList<ItemTextBean> strs;
    private PinyinComparator pinyinComparator;
    /**
     * Sorted copies that carry sort letters; this is the unfiltered source that filterData
     * searches and falls back to when the query is empty.
     */
    private ArrayList<ItemTextBean> SourceDateList;
    private TextView mTvTitle;
    private ArrayList<ItemTextBean> mItemTextBeanArrayList;

    @Override
    protected View getLayout() {
        return View.inflate(this, R.layout.activity_todo_task, null);
    }

    @Override
    protected void initView() {

        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        mTvTitle = (TextView) findViewById(R.id.tv_title_todo_task);
        sideBar.setTextView(dialog);

        // The title extra is optional; when it is missing or empty, the title view keeps the text
        // set by the layout.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    private void setData() {
    }

    /**
     * Builds new beans instead of changing the inputs, and copies only marName and mar_no, so
     * strName from the Intent is not carried over. The sort letter is the upper-cased first
     * character of marName's pinyin. For example, a pinyin starting with h gives H, which matches
     * [A-Z], while one starting with a digit or symbol gives #.
     */
    private ArrayList<ItemTextBean> filledData(ArrayList<ItemTextBean> date) {
        ArrayList<ItemTextBean> mSortList = new ArrayList<ItemTextBean>();
        for (int i = 0; i < date.size(); i++) {
            final ItemTextBean contractInfo = new ItemTextBean();
            contractInfo.marName = date.get(i).marName;
            contractInfo.mar_no = date.get(i).mar_no;
            // 汉字转换成拼音
            String sortString = characterParser.getSelling(
                    contractInfo.marName).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                contractInfo.setSortLetters(sortString.toUpperCase());
            } else {
                contractInfo.setSortLetters("#");
            }

            mSortList.add(contractInfo);
        }
        return mSortList;
    }


    /**
     * Returns early until initData has created the adapter, which also means SourceDateList and
     * characterParser are set by then. A row matches if its name contains filterStr anywhere or
     * its pinyin starts with filterStr. For example, the filter zh matches a Chinese name whose
     * pinyin begins with zh, even though the name itself has no Latin letters.
     */
    private void filterData(String filterStr) {
        if (adapter == null) {
            return;
        }
        ArrayList<ItemTextBean> filterDateList = new ArrayList<ItemTextBean>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty query reuses SourceDateList itself rather than a copy, so the sort below
            // reorders the source list in place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (final ItemTextBean sortModel : SourceDateList) {
                final String name = sortModel.marName;
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(
                        filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    @Override
    protected void initListener() {

        // Jumps the list to the first row of the touched letter. Only the first character of s is
        // used, and a position of -1 is taken to mean no row has that letter, so the list stays
        // where it is.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(final String s) {
                if (adapter == null) {
                    return;
                }
                // 该字母首次出现的位置
                final int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position, final long id) {

            }
        });
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {
                // Filtering runs on every text change, including deleting back to empty, which
                // brings back the full list.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                          final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });

        // ListView keeps only one item-click listener, so this one replaces the empty listener
        // registered above and is the one that runs.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position, final long id) {
                // The key and name are read from the row's ViewHolder tag rather than the adapter
                // data, so this depends on ItemTextAdapter setting that tag and filling both
                // fields.
                final ItemTextAdapter.ViewHolder viewHolder = (ItemTextAdapter.ViewHolder) view
                        .getTag();
                final Intent intent = new Intent();
                intent.putExtra("key", viewHolder.key);
                intent.putExtra("name", viewHolder.name);
                // The launching screen must check for result code 1 and read the choice from the
                // key and name extras.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        // Only a key extra equal to hangye loads data, taken from the parcelable list stored under
        // that same name. Any other key leaves strs null, so the toast branch below runs.
        if (TextUtils.equals(getIntent().getStringExtra("key"), "hangye")) {
            strs = getIntent().getExtras().getParcelableArrayList("hangye");
        }
        changePager(PAGE_CONTENT);
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        // characterParser and pinyinComparator must be ready before filledData and the sort run.
        // The adapter is created last, so filterData and the SideBar handler do nothing until
        // then.
        pinyinComparator = new PinyinComparator();

        setData();
        if (strs == null || strs.size() == 0) {
            // With no data the adapter is never created, so typing in the filter box and tapping
            // letters have no effect.
            ToastUtil.showToast("str 为空");
        } else {
            SourceDateList = filledData(strs);
            // 根据a-z进行排序源数据
            Collections.sort(SourceDateList, pinyinComparator);
            adapter = new ItemTextAdapter(this, SourceDateList);
            sortListView.setAdapter(adapter);
        }

    }

    @Override
    protected void processClick(final View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
