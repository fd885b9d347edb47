/*
 * Lists the distinct quote types in order of first appearance in quotes.json and opens the quotes
 * screen with the chosen type under quotesType, the key QuotesViewModel reads.
 */
package com.talnolor.positivequotesdaily.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.view.ids.data.QuotesRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnolor.positivequotesdaily.R

/** The start screen: the quote types of the data; choosing one opens its quotes. */
class CategoriesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Shown every time this screen is built, because QuotesAppTest expects it GONE on the
        // quotes screen and visible again after Up.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.VISIBLE
        val list = inflater.inflate(R.layout.fragment_categories, container, false) as ListView
        // A fresh repository parses the file on each creation; types keeps first occurrences, e.g.
        // Life, Love, Life gives Life, Love.
        val types = QuotesRepository(requireContext()).types
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, types)
        list.setOnItemClickListener { _, _, position, _ ->
            findNavController().navigate(
                R.id.action_categoriesFragment_to_quotesFragment,
                bundleOf("quotesType" to types[position])
            )
        }
        return list
    }
}
