/*
 * Flattens grouped search suggestions into one row per suggested word and serves those rows to a
 * list view through BaseAdapter. setSuggestions rebuilds the shared items list via buildStates,
 * stores the keyword, reports every row's exposure through StatisticReporter and then calls
 * notifyDataSetChanged. getView reads the same items list and binds each state into a recycled or
 * freshly inflated NewAssociationItemView. clearItems empties the list and notifies only when
 * there was something to remove.
 */
package com.valdenix.course.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valdenix.course.api.model.SearchASuggestionItemData;
import com.valdenix.course.api.model.SuggestionWord;
import com.valdenix.course.data.AssociationUIState;
import com.valdenix.course.statistic.StatisticReporter;
import com.valdenix.course.ui.view.NewAssociationItemView;

import java.util.ArrayList;
import java.util.List;

import resources.AppResources;

public class AssociationListAdapter extends BaseAdapter {
    public List<AssociationUIState> items = new ArrayList<>();
    public Context context;
    public String keyword;

    public AssociationListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Emits one state per suggestion word, in group order, copying the group's title and type into
     * each. For example, groups holding 3 and 2 words give 5 states, and only positions 0 and 3
     * have the display flag set.
     */
    private List<AssociationUIState> buildStates(List<SearchASuggestionItemData> datas) {
        List<AssociationUIState> states = new ArrayList<>();
        for (SearchASuggestionItemData itemData : datas) {
            List<SuggestionWord> words = itemData.getSuggestionSearchWords();
            for (int i = 0; i < words.size(); i++) {
                AssociationUIState state = new AssociationUIState();
                state.setTitle(itemData.getTitle());
                state.setType(itemData.getSearchWordType());
                state.setDetailHtml(words.get(i).getHtmlSuggestionWord());
                state.setDetailNormal(words.get(i).getSuggestionWord());
                // only the first word of a group shows the group title
                state.setDisplayType(i == 0);
                states.add(state);
            }
        }
        return states;
    }

    public void clearItems() {
        // Skipping the notification on an already empty list avoids a redundant redraw.
        if (items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AssociationUIState getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewAssociationItemView itemView;
        // The cast assumes every row view this adapter produces is a NewAssociationItemView, which
        // holds as long as the inflated layout's root is that view.
        if (convertView != null) {
            itemView = (NewAssociationItemView) convertView;
        } else {
            itemView = (NewAssociationItemView) View.inflate(context, AppResources.Layout.newAssociationItem, null);
        }
        AssociationUIState state = getItem(position);
        itemView.setData(state);
        return itemView;
    }

    private void reportItems() {
        // The index sent is the flattened row position across all groups, so this must run after
        // items has been rebuilt.
        for (int i = 0; i < items.size(); i++) {
            AssociationUIState state = items.get(i);
            StatisticReporter.reportSuggestionShow(state.getType(), state.getDetailNormal(), i, keyword);
        }
    }

    public void setSuggestions(List<SearchASuggestionItemData> datas, String keyword) {
        // A null list leaves the current rows and keyword unchanged and reports nothing, while an
        // empty list clears the rows and still notifies.
        if (datas == null) {
            return;
        }
        items.clear();
        items.addAll(buildStates(datas));
        // The keyword is stored before reporting because reportItems reads this field rather than
        // taking a parameter.
        this.keyword = keyword;
        reportItems();
        notifyDataSetChanged();
    }
}
