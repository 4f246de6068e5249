package fr.lorveto.designsystemsample.screens
