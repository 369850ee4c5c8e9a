/*
 * Lists weight entries with filtering, editing and deletion of several entries at once. onCreate
 * injects dependencies, builds the adapter with its click listeners and restores the filter and
 * selection mode. onStart attaches one observer that fills the adapter and toggles the empty-state
 * text, then resubscribes the model. Tapping an entry opens the shared add/change screen with
 * request code 101, and the result is converted to metric and passed to updateWeight. A long press
 * or the delete item switches to selection mode and swaps the menu, and ok deletes the selected
 * entries through WeightUseCase.
 */
package com.alveren.weightcontrol.ui.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.WeightFilter;
import com.alveren.weightcontrol.domain.WeightUseCase;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.ui.adapter.WeightListAdapter;
import com.alveren.weightcontrol.ui.dialog.SelectFilterAlertDialog;
import com.alveren.weightcontrol.ui.util.ItemDecoration.MarginItemDecorator;
import com.alveren.weightcontrol.ui.vm.WeightListViewModel;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.alveren.weightcontrol.util.OnCurrentUserChangeListener;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import javax.inject.Inject;

public class WeightListFragment extends Fragment implements OnCurrentUserChangeListener,
		SelectFilterAlertDialog.OnFilterSelectListener {

	@Inject
	SystemsMeasuresConverter massUtil;

	@Inject
	WeightActionManager weightActionManager;

	@Inject
	WeightUseCase weightUseCase;

	@BindView(R.id.changes)
	RecyclerView changes;

	@BindView(R.id.no_data_text)
	TextView noData;

	@Inject
	WeightListViewModel model;

	/**
	 * Created in onCreate rather than with the view, so the same adapter and its items are
	 * reattached when onCreateView runs again.
	 */
	WeightListAdapter adapter;

	/**
	 * When true, onPrepareOptionsMenu replaces the normal menu with the delete-mode menu;
	 * updateMenu flips it, and callers change the adapter's selection mode at the same time to
	 * keep the two equal.
	 */
	private boolean isVisibleMenu = false;
	/**
	 * Index into WeightFilter.values(); it is saved under "101" and given to the filter dialog.
	 */
	private int currentFilterId = 0;

	/**
	 * Reads the keys written in onSaveInstanceState: "102" holds the selection mode and "101" the
	 * filter index. isVisibleMenu is taken from the restored adapter mode so the menu and the mode
	 * agree after recreation; without saved state ShowAll is applied and currentFilterId keeps its
	 * initial 0.
	 */
	private void restoreState(Bundle savedInstanceState) {
		if(savedInstanceState != null){
			adapter.setSelectableMode(savedInstanceState.getBoolean("102"));
			isVisibleMenu = adapter.isSelectableMode();
			currentFilterId = savedInstanceState.getInt("101");
			model.setWeightFilter(WeightFilter.values()[currentFilterId]);
		} else{
			model.setWeightFilter(WeightFilter.ShowAll);
		}
	}

	private void showItemDecorator() {
		DividerItemDecoration divider =	new MarginItemDecorator(getContext(),
				DividerItemDecoration.VERTICAL, 220);
		divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.horizontal_border));
		changes.addItemDecoration(divider);
	}

	/**
	 * Flips the flag instead of setting it, so each call must go with a real mode change;
	 * invalidateOptionsMenu makes the activity rebuild the menu, which runs onPrepareOptionsMenu.
	 */
	private void updateMenu() {
		isVisibleMenu = !isVisibleMenu;
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only edit results (request code 101, started by the item click) are handled; the weight
		// is converted with convertWeightToMetric as in WeightFragment, but is passed to
		// updateWeight instead of being inserted.
		if(resultCode == RESULT_OK && requestCode == 101) {
			Weight weight = data.getParcelableExtra("00004");
			weight.setWeightValue(massUtil.convertWeightToMetric(weight.getWeightValue(),
					CurrentProfile.INSTANCE.getCurrentProfile()).floatValue());
			weightActionManager.updateWeight(weight);
		}
	}

	@Override
	public void onChange(User user) {
		model.subscribe();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Injection comes before the adapter is built, because the adapter takes massUtil;
		// restoreState runs last because it uses both the adapter and the model.
		ApplicationUtil.getBaseApplication(getActivity()).getWeightComponent().inject(this);
		adapter = new WeightListAdapter(getContext(), massUtil);
		// A long press toggles selection mode and flips the menu flag together.
		adapter.setLongClickListener(view -> {
			adapter.setSelectableMode(!adapter.isSelectableMode());
			updateMenu();
			return false;
		});
		// The tapped entry is passed under "00000" through WeightFragment's starter with request
		// code 101, so the result comes back to this fragment's onActivityResult.
		adapter.setItemClickListener((weight)-> {
			Bundle bundle = new Bundle();
			bundle.putParcelable("00000", weight);
			WeightFragment.startAddChangeActivityForResult(WeightListFragment.this, bundle, 101);
		});
		restoreState(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.weight_action_menu, menu);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view  = inflater.inflate(R.layout.fragment_weight_list, container, false);
		ButterKnife.bind(this, view);
		// Up to 100 rows that scroll off screen are kept bound, so they are not rebound when they
		// scroll back.
		changes.setItemViewCacheSize(100);
		changes.setAdapter(adapter);
		changes.setLayoutManager(new LinearLayoutManager(getContext()));
		showItemDecorator();
		return view;
	}

	@Override
	public void onFilterSelect(int filterId) {
		// filterId indexes WeightFilter.values(), and an id outside that range throws
		// ArrayIndexOutOfBoundsException; the id is kept so the dialog and the saved state get it
		// next time.
		model.setWeightFilter(WeightFilter.values()[filterId]);
		currentFilterId = filterId;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case R.id.filter:
				// The dialog receives the current filter id, and the listener is set right after
				// show, on the same thread, before any choice can be delivered.
				SelectFilterAlertDialog selectFilterAlertDialog = new SelectFilterAlertDialog(
						getContext(), currentFilterId);
				selectFilterAlertDialog.show();
				selectFilterAlertDialog.setOnFilterSelectListener(this);
				break;
			case R.id.delete:
				adapter.setSelectableMode(true);
				updateMenu();
				break;
			case R.id.ok:
				// Deletes the adapter's selected items, then falls through to leave selection
				// mode.
				weightUseCase.deleteChanges(adapter.getSelectedItems());
				// falls through: leave selection mode after deleting
			case R.id.cancel:
				adapter.setSelectableMode(false);
				updateMenu();
				break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrepareOptionsMenu(@NonNull Menu menu) {
		// In selection mode the normal items are removed and the delete-mode menu is inflated in
		// their place; otherwise the menu from onCreateOptionsMenu stays.
		if(isVisibleMenu){
			menu.clear();
			getActivity().getMenuInflater().inflate(R.menu.weight_delete_action_menu,
					menu);
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// Uses the keys that restoreState reads.
		outState.putBoolean("102", adapter.isSelectableMode());
		outState.putInt("101", currentFilterId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The listener is removed again in onStop.
		CurrentUser.INSTANCE.addOnCurrentUserChangeListener(this);
		// The observer of an earlier start is replaced, not joined.
		model.getMutableLiveData().removeObservers(this);
		model.getMutableLiveData().observe(this, weights -> {
			// An empty list shows the no-data text and any other list hides it; the adapter gets
			// the list in both cases.
			if (weights.size() == 0){
				noData.setVisibility(View.VISIBLE);
			} else{
				noData.setVisibility(View.GONE);
			}
			adapter.setItems(weights);

		});
		// Subscribing after the observer is attached means the refreshed list reaches it.
		model.subscribe();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pairs with the addOnCurrentUserChangeListener call in onStart, so only a started
		// fragment reacts to user changes.
		CurrentUser.INSTANCE.removeOnCurrentUserChangeListener(this);
	}}
