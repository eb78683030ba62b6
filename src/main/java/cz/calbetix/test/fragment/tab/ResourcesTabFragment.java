package cz.calbetix.test.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import adapter.ResourceAdapter;

import base.BaseTabFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.calbetix.autotest.R;

import java.util.List;

import repository.ResourceRepository;

import resource.ResourceItem;

/**
 * Tab listing resource items; a tap opens the item at that position.
 */
public class ResourcesTabFragment extends BaseTabFragment {

  public static Fragment newInstance() {
    return new ResourcesTabFragment();
  }

  @BindView(R.id.resourceList)
  ListView resourceList;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tab_resources, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  private void onResourceClick(List<ResourceItem> resources, AdapterView<?> parent, View view, int position, long id) {
    resources.get(position).open(r());
  }

  private void loadResources() {
    ResourceRepository repo = new ResourceRepository();
    // The click listener captures this exact list, so positions always match the adapter built
    // from it in the same call.
    final List<ResourceItem> resources = repo.getResources();
    resourceList.setAdapter(new ResourceAdapter(i(), resources));
    // The listener is replaced on every reload along with the adapter.
    resourceList.setOnItemClickListener((parent, v, position, id) -> onResourceClick(resources, parent, v, position, id));
  }

  @Override
  protected void onReload() {
    loadResources();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    loadResources();
  }
}
