package com.callaria.superclass.ui.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activities' base. */
public class BaseActivity extends AppCompatActivity {
}
