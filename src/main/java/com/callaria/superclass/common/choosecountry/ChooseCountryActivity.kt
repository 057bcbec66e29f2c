/*
 * Shows COUNTRIES in a plain ListView as "name code" rows and returns the tapped row's calling
 * code, for example "+852", through setResult. Callers start it with start() and match
 * REQUEST_CODE in onActivityResult.
 */
package com.callaria.superclass.common.choosecountry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

/** Picks a country calling code; answers request 0x2768 with the extra "countryCode". */
class ChooseCountryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving without a tap keeps the default RESULT_CANCELED, with no countryCode extra.
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, COUNTRIES.map { "${it.first} ${it.second}" })
        // position indexes COUNTRIES directly because the adapter was built from that same list in
        // the same order.
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("countryCode", COUNTRIES[position].second))
            finish()
        }
        setContentView(list)
    }

    companion object {
        const val REQUEST_CODE = 0x2768
        val COUNTRIES = listOf("中国大陆" to "+86", "中国香港" to "+852", "中国澳门" to "+853", "中国台湾" to "+886",
            "美国" to "+1", "英国" to "+44", "日本" to "+81", "新加坡" to "+65")

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ChooseCountryActivity::class.java), REQUEST_CODE)
        }
    }
}
