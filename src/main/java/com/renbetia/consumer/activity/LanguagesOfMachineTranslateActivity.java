/*
 * Lets the user choose a source and a target language for machine translation from two grids, and
 * returns the choice to the caller as result extras. onCreate loads the language list and
 * preselects positions from the incoming source_language and target_language extras before
 * initViews attaches the adapters. Ensure returns RESULT_OK with the selected languages, and reset
 * returns result code 1000 with no data. Back or a tap on the root closes the screen without
 * setting a result. The selected indices and languages are static, so every instance of this
 * activity shares them.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetia.consumer.adapter.CategorySkillAdapter;
import com.renbetia.consumer.widget.NBGridView;
import com.renbetia.consumeriw.R;

import java.util.List;

import obtevo.nblibrary.model.LanguageOfMachineTranslate;

import velvalia.obfuscated.LanguageUtils;

public class LanguagesOfMachineTranslateActivity extends Activity implements View.OnClickListener {
  /**
   * The static defaults 0 and 2 match those findLanguageIndex uses when no language is passed in;
   * loadLanguages overwrites both on each launch.
   */
  private static int sourceIndex = 0;
  private static int targetIndex = 2;

  private LinearLayout rootLayout;
  private ImageButton backButton;

  TextView sourceLanguageView;
  private NBGridView sourceGridView;
  CategorySkillAdapter sourceAdapter;

  TextView targetLanguageView;
  private NBGridView targetGridView;
  CategorySkillAdapter targetAdapter;

  private Button resetButton;
  private Button ensureButton;

  /**
   * Static and written only by applySelection and resetSelection; a new instance does not read
   * them back but takes its starting choice from the intent.
   */
  private static LanguageOfMachineTranslate sourceLanguage;
  private static LanguageOfMachineTranslate targetLanguage;

  private List languages;

  /**
   * Returns the position of the given language in the list, -1 if it is not found, or the
   * default position (0 for the source, 2 for the target) when no language is given.
   */
  private int findLanguageIndex(boolean isSource, LanguageOfMachineTranslate language, List languages) {
    // Stays -1 whenever a language is given but no entry matches its code.
    int index = -1;
    if (language == null) {
      index = isSource ? 0 : 2;
    } else {
      if (languages != null) {
        LanguageOfMachineTranslate temp;
        int size = languages.size();
        // Matching is by getCode, so a parcelled copy matches its list entry. A null entry ends
        // the scan early: with codes [a, null, b], searching for b returns -1.
        for (int i = 0; i < size; i++) {
          temp = (LanguageOfMachineTranslate) languages.get(i);
          if (temp == null) {
            break;
          } else {
            if (language.getCode().equals(temp.getCode())) {
              index = i;
              break;
            }
          }
        }
      }
    }

    return index;
  }

  private void loadLanguages() {
    languages = LanguageUtils.loadLanguages(this);

    Intent intent = getIntent();
    sourceIndex = findLanguageIndex(true, intent.<LanguageOfMachineTranslate>getParcelableExtra("source_language"), languages);
    targetIndex = findLanguageIndex(false, intent.<LanguageOfMachineTranslate>getParcelableExtra("target_language"), languages);

    // Both adapters share one list, so a grid position maps to the same language in either grid,
    // which applySelection relies on.
    sourceAdapter = new CategorySkillAdapter(this, languages);
    // A -1 from findLanguageIndex is passed through and leaves that grid with no selection, the
    // same state resetSelection produces.
    sourceAdapter.setSelectedPosition(sourceIndex);

    targetAdapter = new CategorySkillAdapter(this, languages);
    targetAdapter.setSelectedPosition(targetIndex);
  }

  private void initViews() {
    rootLayout = (LinearLayout) findViewById(R.id.mRLayoutRoot);
    rootLayout.setOnClickListener(this);

    backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
    backButton.setOnClickListener(this);

    sourceLanguageView = (TextView) findViewById(R.id.mTextViewSourceLanguage);
    sourceLanguageView.setOnClickListener(this);
    sourceGridView = (NBGridView) findViewById(R.id.mNBGridViewSourceLanguage);
    sourceGridView.setOnItemClickListener(new SourceLanguageItemClickListener(this));
    sourceGridView.setAdapter(sourceAdapter);

    targetLanguageView = (TextView) findViewById(R.id.mTextViewTargetLanguage);
    targetLanguageView.setOnClickListener(this);
    targetGridView = (NBGridView) findViewById(R.id.mNBGridViewTargetLanguage);
    targetGridView.setOnItemClickListener(new TargetLanguageItemClickListener(this));
    targetGridView.setAdapter(targetAdapter);

    resetButton = (Button) findViewById(R.id.mBtnReset);
    resetButton.setOnClickListener(this);

    ensureButton = (Button) findViewById(R.id.mBtnEnsure);
    ensureButton.setOnClickListener(this);
  }

  private void resetSelection() {
    // Both labels go back to the grey filter_all text and both adapters lose their selection, so
    // the screen shows no language chosen.
    sourceLanguageView.setTextColor(getResources().getColor(android.R.color.darker_gray));
    sourceLanguageView.setText(R.string.filter_all);
    sourceAdapter.setSelectedPosition(-1);
    sourceLanguage = null;
    sourceIndex = -1;

    targetLanguageView.setTextColor(getResources().getColor(android.R.color.darker_gray));
    targetLanguageView.setText(R.string.filter_all);
    targetAdapter.setSelectedPosition(-1);
    targetLanguage = null;
    targetIndex = -1;

    // Result code 1000 with no Intent tells the caller that the filter was cleared; no language
    // extras are sent.
    setResult(1000);
  }

  private void applySelection() {
    Intent intent = new Intent();

    // Reads the grid selections at the moment ensure is pressed; a negative position leaves that
    // extra out, so source at 3 and target at -1 sends only source_language.
    sourceIndex = sourceAdapter.getSelectedPosition();
    if (sourceIndex >= 0) {
      sourceLanguage = (LanguageOfMachineTranslate) languages.get(sourceIndex);
      intent.putExtra("source_language", sourceLanguage);
    }

    targetIndex = targetAdapter.getSelectedPosition();
    if (targetIndex >= 0) {
      targetLanguage = (LanguageOfMachineTranslate) languages.get(targetIndex);

      intent.putExtra("target_language", targetLanguage);
    }

    setResult(RESULT_OK, intent);
  }

  @Override
  public void finish() {
    super.finish();
    // Runs after every finish, so each close fades out with no enter animation for the screen
    // below.
    overridePendingTransition(0, android.R.anim.fade_out);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.mBtnReset:
        resetSelection();
        finish();
        break;
      case R.id.mBtnEnsure:
        applySelection();
        finish();
        break;
      // Tapping the root layout closes the screen like back, without setting a result.
      case R.id.mRLayoutRoot:
      case R.id.mImgBtnBack:
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_languages_of_machine_translate);

    loadLanguages();
    initViews();
  }
}
