/*
 * Hosts a tabbed pager of weight screens, keeps the latest list of weight entries from the list
 * view model, and stores weights returned by the add screen. onCreate injects dependencies,
 * registers for current-user changes and observes the model's live data. Each emission replaces
 * the cached list and passes the first entry's weight to the objective-state use case. The create
 * menu item opens the add screen prefilled with that first entry's value in the profile's mass
 * unit. onActivityResult converts the returned weight back with convertWeightToMetric before
 * inserting it. The static starter is shared with WeightListFragment for edits.
 */
package com.alveren.weightcontrol.ui.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.ObjectiveStateUseCase;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.ui.activity.AddWeightActivity;
import com.alveren.weightcontrol.ui.adapter.WeightPagerAdapter;
import com.alveren.weightcontrol.ui.modelUI.WeightUI;
import com.alveren.weightcontrol.ui.vm.WeightListViewModel;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.alveren.weightcontrol.util.ListUtil;
import com.alveren.weightcontrol.util.OnCurrentUserChangeListener;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WeightFragment extends Fragment implements OnCurrentUserChangeListener{

	@Inject
	SystemsMeasuresConverter massUtil;

	@Inject
	WeightActionManager weightActionManager;

	@Inject
	WeightListViewModel model;

	@Inject
	ObjectiveStateUseCase objectiveStateUseCase;

	@BindView(R.id.main_pager)
	ViewPager mainPager;

	@BindView(R.id.table)
	TabLayout table;
	/**
	 * Replaced as a whole on each live-data emission; it starts empty so the size check in
	 * onOptionsItemSelected works before the first emission.
	 */
	private List<WeightUI> weights = new ArrayList<>();

	/**
	 * Starts AddWeightActivity from the fragment, so the result comes back to that fragment's
	 * onActivityResult with the same requestCode; extras are added only when a bundle is given,
	 * and the slide-up transition is applied to the parent's activity after the start call.
	 */
	static void startAddChangeActivityForResult(Fragment parent,
													   Bundle objectBundle, int requestCode){
		Intent addWeightAction = new Intent(parent.getActivity(),AddWeightActivity.class);
		addWeightAction.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if(objectBundle != null)
			addWeightAction.putExtras(objectBundle);
		parent.startActivityForResult(addWeightAction,requestCode);
		parent.getActivity().overridePendingTransition(R.anim.bottom_up,R.anim.nothing);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only add results (request code 100, sent from onOptionsItemSelected) are handled here;
		// edits started by WeightListFragment use 101 and are delivered to that fragment instead.
		if (requestCode == 100 && resultCode == RESULT_OK){
			Weight weight = data.getParcelableExtra("00004");

			// The returned value is converted for the current profile with convertWeightToMetric
			// before insert, the reverse of the convertToMassUnit step used when prefilling the
			// add screen.
			weight.setWeightValue(massUtil.convertWeightToMetric(weight.getWeightValue(),
					CurrentProfile.INSTANCE.getCurrentProfile()).floatValue());
			weightActionManager.insertWeight(weight);
		}
	}
	
	@Override
	public void onChange(User user) {
		// On a user change the model is resubscribed and the same observer as in onCreate is
		// attached again, so the cached list and the objective state follow the new user's data.
		model.subscribe();
		model.getMutableLiveData().observe(this, weightList ->{
			weights = weightList;
			// The first list element is taken as the latest entry; when getFirst returns null the
			// objective state is not updated.
			WeightUI lastWeightEntry = ListUtil.getFirst(weightList);
			if(lastWeightEntry != null) {
				objectiveStateUseCase.updateStateByWeight(lastWeightEntry.getWeight());
			}
		});
		
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Injection has to run before model and objectiveStateUseCase are used below; the listener
		// added here is removed in onDestroy.
		ApplicationUtil.getBaseApplication(getActivity()).getWeightComponent().inject(this);
		CurrentUser.INSTANCE.addOnCurrentUserChangeListener(this);


		model.subscribe();
		model.getMutableLiveData().observe(this, weightList ->{
			weights = weightList;
			WeightUI lastWeightEntry = ListUtil.getFirst(weightList);
			if(lastWeightEntry != null) {
				objectiveStateUseCase.updateStateByWeight(lastWeightEntry.getWeight());
			}
		});
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Added in onCreate, so removed here.
		CurrentUser.INSTANCE.removeOnCurrentUserChangeListener(this);
		super.onDestroy();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_weight, container, false);
		ButterKnife.bind(this, view);


		// The tabs mirror the pager's pages, and the adapter gets the child fragment manager so
		// the page fragments are nested inside this one.
		table.setupWithViewPager(mainPager);
		WeightPagerAdapter adapter = new WeightPagerAdapter(getChildFragmentManager(), getContext());
		mainPager.setAdapter(adapter);
		// Needed for this fragment to receive onOptionsItemSelected calls.
		setHasOptionsMenu(true);
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.create){
			Bundle bundle =  new Bundle();
			// With at least one entry, the first entry's value is converted to the profile's mass
			// unit and passed as a string under "00001" so the add screen can start from it; with
			// no entries the bundle is sent empty.
			if(weights.size() >=1) {
				bundle.putString("00001",
						Double.toString(massUtil.convertToMassUnit(
								ListUtil.getFirst(weights).getWeight().getWeightValue(),
								CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue()));
			}
			startAddChangeActivityForResult(WeightFragment.this, bundle,
					100);

		}
		return super.onOptionsItemSelected(item);
	}
}
