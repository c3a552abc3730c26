/*
 * Drives a category column whose highlighted row follows type names reported from outside, with a
 * badge on each row showing its selected count. setType matches a name to a row, setChecked
 * repaints the highlight, and moveToPosition scrolls the row into view. The public fromClick flag
 * pauses that following until the reported type catches up with the checked row.
 */
package com.cymero.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.LeftBean;
import com.cymero.app.utils.CommentUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LeftAdapter extends BaseQuickAdapter<LeftBean, BaseViewHolder> {

    private HashMap<String, Long> badges = new HashMap<>();
    /**
     * Index of the highlighted row, compared with each row's position while binding.
     */
    private int checked;
    public boolean fromClick;
    /**
     * Name of the checked row, cached by setChecked so setType can compare names directly.
     */
    private String typeStr;

    public LeftAdapter() {
        super(R.layout.item_dash_left);
        addChildClickViewIds(R.id.title);
    }

    /**
     * The adapter library served here (3.0.14) has getRecyclerView() in place of the older
     * getWeakRecyclerView() that moveToPosition calls.
     */
    private WeakReference<RecyclerView> getWeakRecyclerView() {
        return new WeakReference<>(getRecyclerView());
    }

    /**
     * The index must lie within the data, since the name is read from that row. The full refresh
     * repaints the previously checked row as well as the new one.
     */
    public void setChecked(int checked) {
        this.checked = checked;
        typeStr = getData().get(checked).getName();
        notifyDataSetChanged();
    }

    /**
     * While fromClick is true, the selection never changes here; the flag is cleared once a type
     * equal to the checked name arrives. Otherwise the first other row whose name equals the type
     * is checked and scrolled to, and no match changes nothing.
     */
    public void setType(String type) {
        if (fromClick) {
            fromClick = !type.equals(typeStr);
        } else if (type.equals(typeStr)) {
            return;
        } else {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getName().equals(type) && i != checked) {
                    setChecked(i);
                    moveToPosition(i);
                    return;
                }
            }
        }
    }

    public void moveToPosition(int n) {
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) getWeakRecyclerView().get().getLayoutManager();
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // A row at or above the first visible one is brought in by a plain scroll. A row already
        // between the first and last visible rows causes no scroll.
        if (n <= firstItem) {
            getWeakRecyclerView().get().scrollToPosition(n);
        } else if (n > lastItem) {
            // The jump puts row n at the top of the list.
            mLinearLayoutManager.scrollToPositionWithOffset(n, 0);
            // For example, with n = 12 and a first visible row of 12, offset is 0 and the list
            // scrolls smoothly by the top of child 0. An offset outside the attached children
            // skips this extra scroll.
            int offset = n - mLinearLayoutManager.findFirstVisibleItemPosition();
            if (offset >= 0 && offset < getWeakRecyclerView().get().getChildCount()) {
                int top = getWeakRecyclerView().get().getChildAt(offset).getTop();
                getWeakRecyclerView().get().smoothScrollBy(0, top);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, LeftBean item) {
        TextView title = holder.getView(R.id.title);
        LinearLayout itemMain = holder.getView(R.id.item_main);
        itemMain.setTag(item.getName());
        TextView totalNum = holder.getView(R.id.totalNum);

        // A count above zero shows the badge with the number, and zero or below hides it. An empty
        // count leaves the badge as it was.
        if (CommentUtils.isNotEmpty(item.getSelectCount())) {
            int selectCount = item.getSelectCount();
            if (selectCount > 0) {
                totalNum.setVisibility(View.VISIBLE);
                totalNum.setText(selectCount + "");
            } else {
                totalNum.setVisibility(View.GONE);
            }
        }

        // The checked row gets bg_item2 and every other row bg_item3.
        if (getItemPosition(item) == checked) {
            title.setBackground(getContext().getResources().getDrawable(R.drawable.bg_item2));
            title.setTextColor(getContext().getResources().getColor(R.color.black));
        } else {
            title.setBackground(getContext().getResources().getDrawable(R.drawable.bg_item3));
            title.setTextColor(getContext().getResources().getColor(R.color.black));
        }

        if (CommentUtils.isNotEmpty(item.getName())) {
            holder.setText(R.id.title, item.getName() + "");
        }
    }

}
