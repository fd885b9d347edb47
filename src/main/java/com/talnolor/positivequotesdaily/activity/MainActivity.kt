/*
 * Hosts the navigation graph and ties the action bar and bottom navigation to its NavController;
 * Bar lets other code set the bar's title and show it, each s() call wrapping the current bar
 * anew.
 */
package com.talnolor.positivequotesdaily.activity

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnolor.positivequotesdaily.R

class MainActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only valid after setContentView has created the R.id.fragment host; onSupportNavigateUp
        // reads this field.
        navController = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        // Both tabs are top-level and show no Up arrow; every other destination shows one.
        setupActionBarWithNavController(
            navController,
            AppBarConfiguration(setOf(R.id.categoriesFragment, R.id.favoriteFragment))
        )
        // Menu item ids must equal destination ids; that is how selecting R.id.favoriteFragment
        // navigates.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setupWithNavController(navController)
    }

    /**
     * Falls back to the default when the controller has nothing to pop.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()

    /** A handle on the action bar, or null where the activity has none. */
    fun s(): Bar? = supportActionBar?.let { Bar(it) }

    class Bar(private val actionBar: ActionBar) {
        /** Sets the bar's title. */
        fun r(title: String) {
            actionBar.title = title
        }

        /** Shows the bar. */
        fun t() = actionBar.show()
    }
}
