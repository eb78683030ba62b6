/*
 * Lists the resources from a ResourceProvider in a ListView and lets each item handle its own tap
 * with the activity. The list is loaded when the view is created and again whenever the test type
 * changes, each time with a new adapter and listener.
 */
package cz.calbetix.test.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import cz.calbetix.test.adapter.ResourceAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.calbetix.autotest.R;

import java.util.List;

import cz.calbetix.test.ResourceProvider;
import cz.calbetix.test.resource.AbstractResource;

public class ResourcesTabFragment extends TestTypeAwareFragment {

  public static Fragment newInstance() {
    return new ResourcesTabFragment();
  }

  @BindView(R.id.resourceList)
  ListView resourceList;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.resources_tab, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * position indexes the same list the adapter was built from, so it picks the tapped resource.
   */
  private void onResourceClick(List<AbstractResource> resources, AdapterView<?> parent, View view, int position, long id) {
    resources.get(position).onCardClicked(requireActivity());
  }

  private void loadResources() {
    // A new provider is made on every load; the click lambda captures the same list passed to the
    // adapter so indexes stay aligned.
    ResourceProvider repo = new ResourceProvider();
    final List<AbstractResource> resources = repo.getRelevantResources();
    resourceList.setAdapter(new ResourceAdapter(requireActivity(), resources));
    resourceList.setOnItemClickListener((parent, v, position, id) -> onResourceClick(resources, parent, v, position, id));
  }

  @Override
  protected void onTestTypeChanged() {
    loadResources();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    loadResources();
  }
}
