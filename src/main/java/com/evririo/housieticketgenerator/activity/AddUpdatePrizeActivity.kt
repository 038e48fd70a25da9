/*
 * Creates a new prize or edits an existing one from a two-field form. If the launching intent
 * carries a "prize" parcelable, the screen opens in update mode with the fields prefilled;
 * otherwise it builds a new Prize when the user saves. Saving checks that both fields are
 * non-blank, then writes through the repository's prize DAO in a lifecycle coroutine, shows a
 * toast and closes the screen.
 */
package com.evririo.housieticketgenerator.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evririo.housieticketgenerator.R
import app.db.dao.PrizeDao
import app.db.model.Prize
import app.repo.GameRepo
import android.widget.EditText
import com.evririo.housieticketgenerator.utils.isBlank
import com.evririo.housieticketgenerator.utils.showAlertDialog
import com.evririo.housieticketgenerator.utils.text
import com.google.android.material.button.MaterialButton
import app.db.dao.insertSuspend

class AddUpdatePrizeActivity : AppCompatActivity() {
    /**
     * Null means add mode. After a save in add mode it holds the newly built prize, so a second
     * tap before the screen closes takes the update branch.
     */
    private var prize: Prize? = null
    private val etPrizeTitle by lazy { findViewById<EditText>(R.id.etPrizeTitle) }
    private val etDescription by lazy { findViewById<EditText>(R.id.etDescription) }
    private val btSave by lazy { findViewById<MaterialButton>(R.id.btSave) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_update_prize)
        prize = intent.getParcelableExtra("prize")
        title = "Add Prize"
        prize?.let {
            title = "Update Prize"
            etPrizeTitle.setText(it.name)
            etDescription.setText(it.description)
        }
        btSave.setOnClickListener {
            // Either blank field stops the save with an alert, and nothing is written.
            if (etPrizeTitle.isBlank()) {
                showAlertDialog(message = "Please enter Title.", showNegativeButton = false)
                return@setOnClickListener
            }
            if (etDescription.isBlank()) {
                showAlertDialog(message = "Please enter description.", showNegativeButton = false)
                return@setOnClickListener
            }
            // The update path changes the passed-in object in place and writes that same object
            // back.
            prize?.let {
                it.name = etPrizeTitle.text()
                it.description = etDescription.text()
                lifecycleScope.launchWhenCreated {
                    // The cast throws ClassCastException if prizeDao is not a PrizeDao.
                    val prizeDao = GameRepo.getInstance().prizeDao as PrizeDao
                    prizeDao.update(prize!!)
                    Toast.makeText(this@AddUpdatePrizeActivity, "Prize has been updated successfully.", Toast.LENGTH_SHORT).show()
                    // The screen closes only after the DAO call returns, so the toast and the exit
                    // follow a finished write.
                    finish()
                }
            } ?: run {
                // New prizes are always created with isDefault set to false.
                prize = Prize(name = etPrizeTitle.text(), description = etDescription.text(), isDefault = false)
                lifecycleScope.launchWhenCreated {
                    val prizeDao = GameRepo.getInstance().prizeDao as PrizeDao
                    prizeDao.insertSuspend(prize!!)
                    Toast.makeText(this@AddUpdatePrizeActivity, "Prize has been added successfully.", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }


}
