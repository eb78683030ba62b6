/*
 * Shows the law text described by a LawDefinition passed in the launching intent, with a side
 * drawer of navigator entries and a main list of law items, both built by LawProvider from the
 * app's assets. Tapping a drawer entry scrolls the main list to the position held in that entry's
 * view tag and closes the drawer, while the toolbar's navigation icon opens the drawer. An
 * optional LawReference extra makes the main list start at the matching item.
 */
package cz.calbetix.test.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import cz.calbetix.autotest.R
import app.binding.LawActivityBinding
import app.binding.ToolbarBinding
import cz.calbetix.test.law.LawNavigatorItemAdapter
import cz.calbetix.test.law.LawDefinition
import cz.calbetix.test.law.LawItemAdapter
import cz.calbetix.test.law.LawReference
import cz.calbetix.test.law.LawProvider
import app.helper.AppInitializer
import app.helper.ThemeHelper
import app.helper.ToolbarSetup

class LawActivity : Activity() {
	
	private lateinit var binding: LawActivityBinding
	private lateinit var definition: LawDefinition
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// Runs before super.onCreate and before inflation, so whatever it sets is in place before
		// any view is built.
		ThemeHelper.instance.applyTheme(this)
		super.onCreate(savedInstanceState)
		binding = LawActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		// The definition extra is required: if the intent lacks it, the !! throws and the activity
		// fails to start. Everything below reads this field.
		definition = intent.getParcelableExtra(EXTRA_LAW_DEFINITION)!!
		
		val laws = LawProvider.getNavigatorItems(assets, definition)
		binding.navigationDrawer.adapter = LawNavigatorItemAdapter(this, laws)
		binding.navigationDrawer.setOnItemClickListener { p, v, pos, id -> onLawItemSelected(p, v, pos, id) }
		
		val lawNames = LawProvider.getItems(assets, definition)
		binding.lawItems.adapter = LawItemAdapter(this, lawNames)
		
		// Jump to the referenced position, if a reference was passed
		val reference = intent.getParcelableExtra<LawReference>(EXTRA_LAW_REFERENCE)
		reference?.let {
			// When no item matches the reference, findLawItem gives null and the list stays at its
			// first item.
			LawProvider.findLawItem(assets, definition, reference)?.apply {
				binding.lawItems.setSelection(this)
			}
		}
		
		binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp)
		binding.toolbarLayout.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
		
		setupToolbar(binding.toolbarLayout)
		ToolbarSetup.applyDefaultTheme(binding.toolbarLayout, this)
		
		AppInitializer.instance.setupActivity(this)
	}
	
	/**
	 * Needs definition already set, so it must stay after the extra is read in onCreate.
	 */
	private fun setupToolbar(toolbarLayout: ToolbarBinding) {
		toolbarLayout.toolbar.apply {
			title = definition.title
			subtitle = definition.source
		}
	}
	
	private fun onLawItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
		// The cast expects the clicked drawer view to carry an Int tag, used as the position in
		// the main list; any other tag throws.
		binding.lawItems.setSelection(view.tag as Int)
		binding.drawerLayout.closeDrawer(binding.navigationDrawer)
	}
	
	private fun onNavigationClick(v: View?) {
		binding.drawerLayout.openDrawer(binding.navigationDrawer)
	}
	
	companion object {
		const val EXTRA_LAW_DEFINITION = "LAW_DEFINITION"
		const val EXTRA_LAW_REFERENCE = "LAW_REFERENCE"
	}
	
}
