/*
 * Collects a feedback text, an optional email and a screen name picked from a spinner filled from
 * a string array, and passes the three to NetworkManager under the add-feedback tag. The submit
 * button checks only the feedback text. The activity closes as soon as it has handed the data off,
 * so it never waits for a reply.
 */
package com.britenia.fun.dtpkrisgethin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.britenia.fun.dtpkrisgethin.webservices.NetworkManager;

/**
 * Sends the user's feedback, email and the chosen screen as its title to the server.
 */
public class FeedbackActivity extends Activity {

	EditText inputEmail;
	EditText inputDesc;
	Spinner spinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_product);

		inputEmail = (EditText) findViewById(R.id.inputEmail);
		inputDesc = (EditText) findViewById(R.id.inputDesc);
		spinner = (Spinner) findViewById(R.id.spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.feedback_screen_names, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		Button btnCreateProduct = (Button) findViewById(R.id.btnCreateProduct);
		btnCreateProduct.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String feedback = inputDesc.getText().toString();
				// Trimming makes a text of only spaces count as blank. The email is neither
				// trimmed nor checked, so it may go out empty.
				if (feedback.trim().equals("")) {
					Toast.makeText(FeedbackActivity.this, "Please don't leave any blank fields.", Toast.LENGTH_LONG).show();
				} else {
					String email = inputEmail.getText().toString();
					String title = spinner.getSelectedItem().toString();
					// The values travel as one array in the order feedback, email, title, so that
					// order must be kept.
					NetworkManager.getInstance(FeedbackActivity.this).sendDatatoServerwithTag(getString(R.string.server_access_tag_addfeedback), new String[]{feedback, email, title});
					finish();
				}
			}
		});
	}
}
