/*
 * Holds five composable lambdas as fields of one object, so the same function instances are reused
 * wherever they are passed. The first three each build a column of notes on a different
 * background, covering a range of note inputs. The fourth places those three, in order, as entries
 * of a lazily laid out list that fills the available width. The fifth receives StatusBarData and
 * emits nothing. The object keeps no mutable state, so the lambdas can be invoked in any order.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.note.NoteButton
import fr.lorveto.designsystem.components.note.NoteComponent
import fr.lorveto.designsystem.components.note.NoteSeverity
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

// Composable lambdas of the note sample screen, one list item per note style.
internal object NoteSampleScreenSingletons {
    /**
     * Default-style entry with a header and eight DefaultNote calls. The calls vary one input at a
     * time: title present or null, short or long description, with or without a NoteButton, and
     * severity INFORMATION, WARNING or ERROR.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.background(GYTheme.colors.backgroundDefault)) {
            TitleText("NoteComponent.Default")
            // These locals feed only the first call. The later calls pass the same icon and
            // severity again, but build their modifiers and texts inline.
            val modifier = Modifier.padding(horizontal = GYTheme.spacing.medium)
            val iconResId = SampleResources.noteIcon
            val style = NoteSeverity.INFORMATION
            // The explicit nullable type matches the title parameter, which the calls below also
            // pass as null.
            val title: String? = "Title"
            val description = "Lorem ipsum for talkback."
            NoteComponent.DefaultNote(modifier, iconResId, style, title, description)
            // Each note after the first adds medium top padding on top of the horizontal padding,
            // so the notes stack with equal gaps between them.
            NoteComponent.DefaultNote(Modifier.padding(horizontal = GYTheme.spacing.medium).padding(top = GYTheme.spacing.medium), iconResId, style, "Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.")
            // The button's click lambda is empty, so the button is drawn but tapping it changes
            // nothing.
            NoteComponent.DefaultNote(Modifier.padding(horizontal = GYTheme.spacing.medium).padding(top = GYTheme.spacing.medium), iconResId, style, "Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", NoteButton("Text button", {}))
            // A null title with a short description shows the note with a description only.
            NoteComponent.DefaultNote(Modifier.padding(horizontal = GYTheme.spacing.medium).padding(top = GYTheme.spacing.medium), iconResId, style, null, "Description without title")
            NoteComponent.DefaultNote(Modifier.padding(horizontal = GYTheme.spacing.medium).padding(top = GYTheme.spacing.medium), iconResId, style, null, "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.")
            NoteComponent.DefaultNote(Modifier.padding(horizontal = GYTheme.spacing.medium).padding(top = GYTheme.spacing.medium), iconResId, style, null, "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", NoteButton("Text button", {}))
            NoteComponent.DefaultNote(Modifier.padding(horizontal = GYTheme.spacing.medium).padding(top = GYTheme.spacing.medium), iconResId, NoteSeverity.WARNING, "Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", NoteButton("Text button", {}))
            // Padding on all four sides here also leaves medium space below the last note, before
            // the next list entry begins.
            NoteComponent.DefaultNote(Modifier.padding(GYTheme.spacing.medium), iconResId, NoteSeverity.ERROR, "Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", NoteButton("Text button", {}))
        }
    }

    /**
     * Alternative-style entry on the alternative background. It has one AlternativeNote per
     * severity, each with a title, a long description and a button.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.background(GYTheme.colors.backgroundAlternative)) {
            TitleText("NoteComponent.Alternative", Modifier)
            val modifier = Modifier.padding(horizontal = GYTheme.spacing.medium)
            val iconResId = SampleResources.noteIcon
            val style = NoteSeverity.INFORMATION
            val title: String? = "Title"
            val description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
            val button = NoteButton("Text button", {})
            // The first note gets only horizontal padding, and the following ones add top spacing,
            // using the same layout as the default entry.
            NoteComponent.AlternativeNote(modifier, iconResId, style, title, description, button)
            NoteComponent.AlternativeNote(Modifier.padding(horizontal = GYTheme.spacing.medium).padding(top = GYTheme.spacing.medium), iconResId, NoteSeverity.WARNING, "Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", NoteButton("Text button", {}))
            NoteComponent.AlternativeNote(Modifier.padding(GYTheme.spacing.medium), iconResId, NoteSeverity.ERROR, "Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", NoteButton("Text button", {}))
        }
    }

    /**
     * Reverse-style entry, drawn on the reversed background with one ReverseNote per severity.
     */
    val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.background(GYTheme.colors.backgroundReverse)) {
            // The header text takes the default background color, so it is drawn in that color
            // against the reversed background.
            TitleText("NoteComponent.Reverse", Modifier, fontColor = GYTheme.colors.backgroundDefault)
            val modifier = Modifier.padding(horizontal = GYTheme.spacing.medium)
            val iconResId = SampleResources.noteIcon
            val style = NoteSeverity.INFORMATION
            val title: String? = "Title"
            val description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
            val button = NoteButton("Text button", {})
            NoteComponent.ReverseNote(modifier, iconResId, style, title, description, button)
            NoteComponent.ReverseNote(Modifier.padding(horizontal = GYTheme.spacing.medium).padding(top = GYTheme.spacing.medium), iconResId, NoteSeverity.WARNING, "Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", NoteButton("Text button", {}))
            NoteComponent.ReverseNote(Modifier.padding(GYTheme.spacing.medium), iconResId, NoteSeverity.ERROR, "Title", "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", NoteButton("Text button", {}))
        }
    }

    /**
     * Screen content that receives PaddingValues and returns a full-width LazyColumn.
     */
    val `lambda-4`: @Composable (PaddingValues) -> Unit = {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each lambda becomes one list entry, in the order default, alternative, reverse. Each
            // group of notes therefore scrolls as a single block.
            item(content = `lambda-1`)
            item(content = `lambda-2`)
            item(content = `lambda-3`)
        }
    }

    /**
     * Takes StatusBarData and draws nothing, so this slot adds no content.
     */
    val `lambda-5`: @Composable (StatusBarData) -> Unit = {
    }
}
