/*
 * Single stateless value used for every delete attempt; it carries no data.
 */
package fr.lorveto.smartcontestation.attachment.repository

object DeleteAttachmentResult
