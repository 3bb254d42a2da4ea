package com.google.cloud.translate.v3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so code can read fields from either one
 * without building.
 */
public interface TranslateDocumentResponseOrBuilder extends
    MessageLiteOrBuilder {

  /** Translated document. */
  boolean hasDocumentTranslation();
  /** Translated document. */
  DocumentTranslation getDocumentTranslation();

  /** Document translation with the glossary applied. */
  boolean hasGlossaryDocumentTranslation();
  /** Document translation with the glossary applied. */
  DocumentTranslation getGlossaryDocumentTranslation();

  /** Model used for the translation. */
  String getModel();
  /** Model used for the translation, as UTF-8 bytes. */
  ByteString
      getModelBytes();

  /** The glossary config used for this translation. */
  boolean hasGlossaryConfig();
  /** The glossary config used for this translation. */
  TranslateTextGlossaryConfig getGlossaryConfig();
}
