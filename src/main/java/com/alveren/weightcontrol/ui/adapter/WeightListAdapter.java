/*
 * Shows a list of weight entries, each row with its date and weight and, in full view, its change
 * text, color and trend image plus an expandable comment. Rows are bound by the inner
 * ChangeHistoryViewHolder, which reads the adapter's mode flags and listeners at bind and click
 * time. In selectable mode taps toggle a select flag stored on the WeightUI objects, which
 * getSelectedItems later collects; otherwise taps report the row's Weight to the click listener.
 * Switching selectable mode clears every selection and redraws the list.
 */
package com.alveren.weightcontrol.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.model.WeightChange;
import com.alveren.weightcontrol.ui.modelUI.WeightUI;
import com.alveren.weightcontrol.util.AnimationsUtil;
import com.alveren.weightcontrol.util.ColorUtilKt;
import com.alveren.weightcontrol.util.WeightUtil;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeightListAdapter extends RecyclerView.Adapter<WeightListAdapter.ChangeHistoryViewHolder> {
    private List<WeightUI> items = new ArrayList<>();
    private SystemsMeasuresConverter massUtil;
    /**
     * When true, rows show a checkbox and clicks toggle selection instead of reaching
     * clickListener.
     */
    private boolean isSelectableMode = false;
    /**
     * When false, bind hides the trend image and skips the change text and comment setup.
     */
    private boolean isFullView = true;
    private Context context;
    /**
     * Both listeners may be null; the click handlers check before calling them.
     */
    OnClickListener clickListener;
    View.OnLongClickListener longClickListener;

    public WeightListAdapter(Context context, SystemsMeasuresConverter massUtil) {
        this.context = context;
        this.massUtil = massUtil;
    }

    @Override
    public ChangeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_item, parent, false);
        return new ChangeHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChangeHistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so selection flags set later are written
     * into the caller's WeightUI objects.
     */
    public void setItems(List<WeightUI> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Collects items whose select flag is set, in list order; the result is empty when none are.
     */
    public List<WeightUI> getSelectedItems(){

        List<WeightUI> itemsChecked = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()){
                itemsChecked.add(items.get(i));
            }
        }

        return itemsChecked;
    }

    /**
     * Writes the flag into every item and redraws all rows so the checkboxes match.
     */
    public void setAllItemsSelected(boolean isSelected){
        for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(isSelected);
        }
        notifyDataSetChanged();
    }

    class ChangeHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView weight;
        /**
         * Tracks whether this row's comment panel is open; it lives on the holder rather than on
         * the item.
         */
        boolean isExpanded = false;
        TextView changeWeight;
        CheckBox checkbox;
        LinearLayout hiddenComment;
        ImageView openComment;
        ImageView weightChange;
        TextView comment;
        WeightUI item;

        public ChangeHistoryViewHolder(View itemView) {
            super(itemView);
            weightChange = itemView.findViewById(R.id.weightChange);
            date = itemView.findViewById(R.id.date);
            weight = itemView.findViewById(R.id.weight);
            changeWeight = itemView.findViewById(R.id.changeWeight);
            checkbox = itemView.findViewById(R.id.checkbox);
            openComment = itemView.findViewById(R.id.openComment);
            comment = itemView.findViewById(R.id.comment);
            hiddenComment = itemView.findViewById(R.id.hiddenComment);
        }

        private String getDateStr() {
            // Converts the entry's epoch milliseconds to a Date and formats it with the default
            // locale's date-time style.
            Date weightDate = new Date(item.getWeightDate().getEpochTimeMillis());
            return DateFormat.getDateTimeInstance().format(weightDate);
        }

        private int getTextColor() {
            // WeightUtil picks a color resource from the change value, and ColorUtilKt resolves it
            // to a color through the adapter's context.
            return ColorUtilKt.getColor(context, WeightUtil.getColorChangeWeight(item.getChangeWeight()));
        }

        private void setItemOnClickListener(WeightUI item) {
            itemView.setOnClickListener(v -> {
                // The flags are read when the click happens, not when the row is bound; outside
                // selectable mode a null clickListener makes the tap do nothing.
                if (!isSelectableMode && clickListener != null) {
                    clickListener.onClick(item.getWeight());
                } else if (isSelectableMode){
                        toggleCheckBox(item);
                    }
            });
        }

        /**
         * Flips the item's flag and the checkbox together, so the visible state and
         * getSelectedItems stay in step.
         */
        private void toggleCheckBox(WeightUI item){
            boolean isSelect = !item.isSelect();
            checkbox.setChecked(isSelect);
            item.setSelect(isSelect);
        }

        private void setItemLongClickListener(WeightUI item) {
            itemView.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onLongClick(v);
                }
                // The mode is checked after the listener runs, so a listener that turns selectable
                // mode on gets the pressed row selected at once.
                if (isSelectableMode){
                    toggleCheckBox(item);
                }
                // Returning true consumes the long press, so the ordinary click handler does not
                // also fire.
                return true;
            });
        }

        void bind(WeightUI item) {
            this.item = item;
            date.setText(getDateStr());
            weight.setText(WeightUtil.getWeightStr(massUtil, " ", item.getWeightValue()));
            settingSelectableMode(item);
            // Listeners are set again on every bind because holders are reused for other items and
            // each lambda captures the item it was bound with.
            setItemOnClickListener(item);
            setItemLongClickListener(item);


            // In compact view only the trend image is hidden, and the full view shows it again; the
            // change text and comment views are not touched.
            if (isFullView) {

                int textColor = getTextColor();

                changeWeight.setText(WeightUtil.getChangeWeightStr(massUtil, item.getChangeWeight()));
                changeWeight.setTextColor(textColor);

                weightChange.setVisibility(View.VISIBLE);
                showImageWeightChange(item.getWeightChange());
                settingsOpenComment();
            } else {
                weightChange.setVisibility(View.GONE);
            }
        }

        void settingSelectableMode(WeightUI item) {
            if (isSelectableMode) {
                checkbox.setVisibility(View.VISIBLE);
                // Restores the checkbox from the item's flag, since a reused holder may still show
                // another item's state.
                checkbox.setChecked(item.isSelect());
            } else {
                checkbox.setVisibility(View.GONE);
                checkbox.setChecked(false);
            }
        }

        private void showImageWeightChange(WeightChange weightChange) {
            int image = getDrawableForWeightChange(weightChange);

            Glide.with(context)
                    .load(image)
                    .fitCenter()
                    .into(this.weightChange);

        }

        private int getDrawableForWeightChange(WeightChange weightChange) {
            int image;
            // Values other than WeightGrowing and WeightDecreases get the no_change image.
            switch (weightChange) {
                case WeightGrowing:
                    image = R.drawable.increase;
                    break;
                case WeightDecreases:
                    image = R.drawable.decrease;
                    break;
                default:
                    image = R.drawable.no_change;
                    break;
            }
            return image;
        }

        private void settingsOpenComment() {
            String commentStr = item.getWeightComment();
            comment.setText(commentStr);
            // Trimming means a comment of only whitespace hides the open arrow, though its text is
            // still set.
            if (!commentStr.trim().isEmpty()) {
                openComment.setVisibility(View.VISIBLE);
            } else {
                openComment.setVisibility(View.GONE);
            }

            openComment.setOnClickListener(v -> {
                // The arrow is animated from the old state before isExpanded is flipped; the
                // assignment inside the if then tests the new value, so the first tap expands.
                AnimationsUtil.toggleArrow(openComment, isExpanded);
                if (isExpanded = !isExpanded) {
                    AnimationsUtil.expand(hiddenComment);
                } else {
                    AnimationsUtil.collapse(hiddenComment);
                }
            });
        }
    }

    public boolean isSelectableMode() {
        return isSelectableMode;
    }

    public void setSelectableMode(boolean selectableMode) {
        isSelectableMode = selectableMode;
        // Entering or leaving the mode clears all selections and redraws, so checkboxes appear or
        // hide with nothing preselected.
        setAllItemsSelected(false);
    }

    public void setItemClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setFullView(boolean fullView) {
        isFullView = fullView;
    }

    public interface OnClickListener {
        void onClick(Weight weight);
    }


}
