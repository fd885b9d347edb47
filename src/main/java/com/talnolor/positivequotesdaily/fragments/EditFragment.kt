/*
 * A fresh repository is read, so the text is always the shipped one; the layout's root must be a
 * TextView or the cast throws.
 */
package com.talnolor.positivequotesdaily.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.ids.data.QuotesRepository
import com.talnolor.positivequotesdaily.R

/** Shows the quote whose `id` it is given. */
class EditFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit, container, false) as TextView
        // A missing id reads as 0, and an id no quote has makes first throw
        // NoSuchElementException.
        val id = requireArguments().getInt("id")
        view.text = QuotesRepository(requireContext()).quotes.value!!.first { it.id == id }.text
        return view
    }
}
