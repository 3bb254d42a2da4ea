/*
 * Holds a translation response of four fields: two document translations (plain and with the
 * glossary applied), a model string, and a glossary config. The nested Builder is the only public
 * way to change a value: each mutator calls copyOnWrite and then one of the private setters on its
 * own copy. writeTo and getSerializedSize emit only the fields that are set, and every parseFrom
 * overload reaches dynamicMethod's MERGE_FROM_STREAM case, which reads tags and fills the fields.
 * One frozen DEFAULT_INSTANCE is shared as the empty value, the starting point of every builder
 * and the prototype for parsing.
 */
package com.google.cloud.translate.v3;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A translated document message.
 */
public final class TranslateDocumentResponse extends
    GeneratedMessageLite<
        TranslateDocumentResponse, TranslateDocumentResponse.Builder> implements
    TranslateDocumentResponseOrBuilder {
  /**
   * Message fields start as null, meaning unset, while model_ starts as an empty string, so the
   * isEmpty checks in writeTo, getSerializedSize and VISIT never meet a null.
   */
  private TranslateDocumentResponse() {
    model_ = "";
  }
  /**
   * With wire type 2 (length-delimited) this field number gives the tag 1 << 3 | 2 = 10, which
   * MERGE_FROM_STREAM matches.
   */
  public static final int DOCUMENT_TRANSLATION_FIELD_NUMBER = 1;
  /**
   * Null means unset, and presence is only this null check, so a field holding an empty
   * DocumentTranslation still counts as present and is written.
   */
  private DocumentTranslation documentTranslation_;
  /** Translated document. */
  public boolean hasDocumentTranslation() {
    return documentTranslation_ != null;
  }
  /** Translated document. */
  public DocumentTranslation getDocumentTranslation() {
    // Never returns null: an unset field reads as the shared default instance, so callers use
    // hasDocumentTranslation to tell unset from empty.
    return documentTranslation_ == null ? DocumentTranslation.getDefaultInstance() : documentTranslation_;
  }
  /** Translated document. */
  private void setDocumentTranslation(DocumentTranslation value) {
    // Calling getClass() on a null value throws NullPointerException before the assignment;
    // unsetting goes through clearDocumentTranslation instead.
    value.getClass();
  documentTranslation_ = value;
    
    }
  /** Translated document. */
  private void setDocumentTranslation(
      DocumentTranslation.Builder builderForValue) {
    // Stores a message built from the builder at this moment, so later changes to that builder
    // don't reach this field.
    documentTranslation_ = builderForValue.build();
    
  }
  /** Translated document. */
  private void mergeDocumentTranslation(DocumentTranslation value) {
  // Merges field by field only when a non-default value is already present; otherwise the argument
  // replaces the field. For example, merging X into an unset field stores X itself, but merging X
  // into an existing Y stores Y overlaid with X's set fields. buildPartial skips the
  // initialization check.
  if (documentTranslation_ != null &&
        documentTranslation_ != DocumentTranslation.getDefaultInstance()) {
      documentTranslation_ =
        DocumentTranslation.newBuilder(documentTranslation_).mergeFrom(value).buildPartial();
    } else {
      documentTranslation_ = value;
    }
    
  }
  /** Translated document. */
  private void clearDocumentTranslation() {  documentTranslation_ = null;
    
  }

  /**
   * Gives the tag 2 << 3 | 2 = 18.
   */
  public static final int GLOSSARY_DOCUMENT_TRANSLATION_FIELD_NUMBER = 2;
  /**
   * Same presence rule as documentTranslation_: null is unset, and any non-null value is written.
   */
  private DocumentTranslation glossaryDocumentTranslation_;
  /** Document translation with the glossary applied. */
  public boolean hasGlossaryDocumentTranslation() {
    return glossaryDocumentTranslation_ != null;
  }
  /** Document translation with the glossary applied. */
  public DocumentTranslation getGlossaryDocumentTranslation() {
    // Unset reads as the default instance, never null.
    return glossaryDocumentTranslation_ == null ? DocumentTranslation.getDefaultInstance() : glossaryDocumentTranslation_;
  }
  /** Document translation with the glossary applied. */
  private void setGlossaryDocumentTranslation(DocumentTranslation value) {
    // Rejects null through the NullPointerException thrown by getClass().
    value.getClass();
  glossaryDocumentTranslation_ = value;
    
    }
  /** Document translation with the glossary applied. */
  private void setGlossaryDocumentTranslation(
      DocumentTranslation.Builder builderForValue) {
    glossaryDocumentTranslation_ = builderForValue.build();
    
  }
  /** Document translation with the glossary applied. */
  private void mergeGlossaryDocumentTranslation(DocumentTranslation value) {
  // An absent or default-valued field is replaced by the argument; otherwise the argument is
  // merged on top of the current value.
  if (glossaryDocumentTranslation_ != null &&
        glossaryDocumentTranslation_ != DocumentTranslation.getDefaultInstance()) {
      glossaryDocumentTranslation_ =
        DocumentTranslation.newBuilder(glossaryDocumentTranslation_).mergeFrom(value).buildPartial();
    } else {
      glossaryDocumentTranslation_ = value;
    }
    
  }
  /** Document translation with the glossary applied. */
  private void clearGlossaryDocumentTranslation() {  glossaryDocumentTranslation_ = null;
    
  }

  /**
   * Gives the tag 3 << 3 | 2 = 26. The string has no separate presence flag, so an empty model and
   * an unset model are the same.
   */
  public static final int MODEL_FIELD_NUMBER = 3;
  /**
   * Never null: the constructor sets "", setModel rejects null, and clearModel restores the
   * default's value.
   */
  private String model_;
  /** Model used for the translation. */
  public String getModel() {
    return model_;
  }
  /** Model used for the translation, as UTF-8 bytes. */
  public com.google.protobuf.ByteString
      getModelBytes() {
    // Encodes the string again on each call instead of caching the bytes.
    return com.google.protobuf.ByteString.copyFromUtf8(model_);
  }
  /** Model used for the translation. */
  private void setModel(
      String value) {
    value.getClass();
  model_ = value;
    
  }
  /** Model used for the translation. */
  private void clearModel() {
    
    // The default instance's model is the "" set by its constructor, so after clearing, writeTo
    // skips this field.
    model_ = getDefaultInstance().getModel();
  }
  /** Model used for the translation, as UTF-8 bytes. */
  private void setModelBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws for bytes that are not valid UTF-8 before decoding, which matches the UTF-8 check
    // used when parsing this field.
    checkByteStringIsUtf8(value);
    model_ = value.toStringUtf8();
    
  }

  /**
   * Gives the tag 4 << 3 | 2 = 34.
   */
  public static final int GLOSSARY_CONFIG_FIELD_NUMBER = 4;
  /**
   * Null means unset; hasGlossaryConfig is the null check.
   */
  private TranslateTextGlossaryConfig glossaryConfig_;
  /** The glossary config used for this translation. */
  public boolean hasGlossaryConfig() {
    return glossaryConfig_ != null;
  }
  /** The glossary config used for this translation. */
  public TranslateTextGlossaryConfig getGlossaryConfig() {
    // An unset config reads as TranslateTextGlossaryConfig's default instance.
    return glossaryConfig_ == null ? TranslateTextGlossaryConfig.getDefaultInstance() : glossaryConfig_;
  }
  /** The glossary config used for this translation. */
  private void setGlossaryConfig(TranslateTextGlossaryConfig value) {
    value.getClass();
  glossaryConfig_ = value;
    
    }
  /** The glossary config used for this translation. */
  private void setGlossaryConfig(
      TranslateTextGlossaryConfig.Builder builderForValue) {
    // Takes a snapshot of the builder's current contents.
    glossaryConfig_ = builderForValue.build();
    
  }
  /** The glossary config used for this translation. */
  private void mergeGlossaryConfig(TranslateTextGlossaryConfig value) {
  // A config already set to a non-default value is merged with the argument; otherwise the
  // argument is stored as is.
  if (glossaryConfig_ != null &&
        glossaryConfig_ != TranslateTextGlossaryConfig.getDefaultInstance()) {
      glossaryConfig_ =
        TranslateTextGlossaryConfig.newBuilder(glossaryConfig_).mergeFrom(value).buildPartial();
    } else {
      glossaryConfig_ = value;
    }
    
  }
  /** The glossary config used for this translation. */
  private void clearGlossaryConfig() {  glossaryConfig_ = null;
    
  }

  /**
   * Writes the fields in ascending field number under the same conditions that getSerializedSize
   * counts, and the two must stay in step because the library sizes buffers and length prefixes
   * from that count.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (documentTranslation_ != null) {
      output.writeMessage(1, getDocumentTranslation());
    }
    if (glossaryDocumentTranslation_ != null) {
      output.writeMessage(2, getGlossaryDocumentTranslation());
    }
    // An empty model is not written, so after a round trip it comes back as the same "".
    if (!model_.isEmpty()) {
      output.writeString(3, getModel());
    }
    if (glossaryConfig_ != null) {
      output.writeMessage(4, getGlossaryConfig());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation. The cached value stays correct
    // only because a message is not changed after its size is first computed.
    int size = memoizedSerializedSize;
    // Already computed and cached
    if (size != -1) return size;

    // Example: with only model "abc" set, the string size is 1 tag byte plus 1 length byte plus 3
    // data bytes, so 5.
    size = 0;
    if (documentTranslation_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getDocumentTranslation());
    }
    if (glossaryDocumentTranslation_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getGlossaryDocumentTranslation());
    }
    if (!model_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getModel());
    }
    if (glossaryConfig_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getGlossaryConfig());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload hands its input to the library with DEFAULT_INSTANCE as the prototype,
   * and malformed input surfaces as InvalidProtocolBufferException.
   */
  public static TranslateDocumentResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TranslateDocumentResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TranslateDocumentResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TranslateDocumentResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TranslateDocumentResponse parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TranslateDocumentResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then parses exactly that many bytes, so several
   * messages can share one stream.
   */
  public static TranslateDocumentResponse parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TranslateDocumentResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TranslateDocumentResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TranslateDocumentResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A builder starts from the empty default instance and copies it before its first change.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TranslateDocumentResponse prototype) {
    // Copies the prototype's set fields onto a fresh builder, so later builder changes leave the
    // prototype alone.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The library routes its internal operations through this switch, one case per operation.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TranslateDocumentResponse();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze, since the fields hold no mutable collections.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Combines this message with other field by field. When merging, nested messages are merged
      // and a non-empty model from other replaces this one.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        TranslateDocumentResponse other = (TranslateDocumentResponse) arg1;
        documentTranslation_ = visitor.visitMessage(documentTranslation_, other.documentTranslation_);
        glossaryDocumentTranslation_ = visitor.visitMessage(glossaryDocumentTranslation_, other.glossaryDocumentTranslation_);
        model_ = visitor.visitString(!model_.isEmpty(), model_, !other.model_.isEmpty(), other.model_);
        glossaryConfig_ = visitor.visitMessage(glossaryConfig_, other.glossaryConfig_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        // Reading stops at tag 0, which marks the end of input, or when skipField returns false
        // for an end-group tag.
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            // A tag is the field number shifted left 3 bits with the wire type in the low bits.
            // Unknown tags are skipped and dropped, not kept.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // When the field appears more than once in the stream, the earlier value is kept
                // in a builder and the new one is merged into it, so later occurrences overlay
                // earlier ones instead of replacing them.
                DocumentTranslation.Builder subBuilder = null;
                if (documentTranslation_ != null) {
                  subBuilder = documentTranslation_.toBuilder();
                }
                documentTranslation_ = input.readMessage(DocumentTranslation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(documentTranslation_);
                  documentTranslation_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                DocumentTranslation.Builder subBuilder = null;
                if (glossaryDocumentTranslation_ != null) {
                  subBuilder = glossaryDocumentTranslation_.toBuilder();
                }
                glossaryDocumentTranslation_ = input.readMessage(DocumentTranslation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(glossaryDocumentTranslation_);
                  glossaryDocumentTranslation_ = subBuilder.buildPartial();
                }

                break;
              }
              case 26: {
                // Rejects invalid UTF-8. For this string field a later occurrence simply
                // overwrites an earlier one.
                String s = input.readStringRequireUtf8();

                model_ = s;
                break;
              }
              case 34: {
                TranslateTextGlossaryConfig.Builder subBuilder = null;
                if (glossaryConfig_ != null) {
                  subBuilder = glossaryConfig_.toBuilder();
                }
                glossaryConfig_ = input.readMessage(TranslateTextGlossaryConfig.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(glossaryConfig_);
                  glossaryConfig_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Wraps the error with the partly filled message attached, so a caller that unwraps the
          // cause can still inspect what was read.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // Control also falls into this case when MERGE_FROM_STREAM finishes its loop, so a merge
      // returns the default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking builds the parser once, lazily; the volatile field lets other
        // threads see it fully built.
        if (PARSER == null) {    synchronized (TranslateDocumentResponse.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any operation the switch does not handle ends here.
    throw new UnsupportedOperationException();
  }


  private static final TranslateDocumentResponse DEFAULT_INSTANCE;
  static {
    // Created once per class load and frozen, so every unset message field and every new builder
    // shares this empty value.
    DEFAULT_INSTANCE = new TranslateDocumentResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TranslateDocumentResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TranslateDocumentResponse> PARSER;

  public static com.google.protobuf.Parser<TranslateDocumentResponse> parser() {
    // Goes through getParserForType, which reaches the GET_PARSER case above.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Builder for a translated document message.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TranslateDocumentResponse, Builder> implements
      TranslateDocumentResponseOrBuilder {
    private Builder() {
      // The builder's instance starts as DEFAULT_INSTANCE and is copied before its first change,
      // so the shared default is never altered.
      super(DEFAULT_INSTANCE);
    }


    /** Translated document. */
    public boolean hasDocumentTranslation() {
      // Reads go straight to the current instance without copying.
      return instance.hasDocumentTranslation();
    }
    /** Translated document. */
    public DocumentTranslation getDocumentTranslation() {
      return instance.getDocumentTranslation();
    }
    /** Translated document. */
    public Builder setDocumentTranslation(DocumentTranslation value) {
      // copyOnWrite runs before every change, so a message already returned by build keeps its
      // values.
      copyOnWrite();
      instance.setDocumentTranslation(value);
      return this;
      }
    /** Translated document. */
    public Builder setDocumentTranslation(
        DocumentTranslation.Builder builderForValue) {
      copyOnWrite();
      instance.setDocumentTranslation(builderForValue);
      return this;
    }
    /** Translated document. */
    public Builder mergeDocumentTranslation(DocumentTranslation value) {
      copyOnWrite();
      instance.mergeDocumentTranslation(value);
      return this;
    }
    /** Translated document. */
    public Builder clearDocumentTranslation() {  copyOnWrite();
      instance.clearDocumentTranslation();
      return this;
    }

    /** Document translation with the glossary applied. */
    public boolean hasGlossaryDocumentTranslation() {
      return instance.hasGlossaryDocumentTranslation();
    }
    /** Document translation with the glossary applied. */
    public DocumentTranslation getGlossaryDocumentTranslation() {
      return instance.getGlossaryDocumentTranslation();
    }
    /** Document translation with the glossary applied. */
    public Builder setGlossaryDocumentTranslation(DocumentTranslation value) {
      copyOnWrite();
      instance.setGlossaryDocumentTranslation(value);
      return this;
      }
    /** Document translation with the glossary applied. */
    public Builder setGlossaryDocumentTranslation(
        DocumentTranslation.Builder builderForValue) {
      copyOnWrite();
      instance.setGlossaryDocumentTranslation(builderForValue);
      return this;
    }
    /** Document translation with the glossary applied. */
    public Builder mergeGlossaryDocumentTranslation(DocumentTranslation value) {
      copyOnWrite();
      instance.mergeGlossaryDocumentTranslation(value);
      return this;
    }
    /** Document translation with the glossary applied. */
    public Builder clearGlossaryDocumentTranslation() {  copyOnWrite();
      instance.clearGlossaryDocumentTranslation();
      return this;
    }

    /** Model used for the translation. */
    public String getModel() {
      return instance.getModel();
    }
    /** Model used for the translation, as UTF-8 bytes. */
    public com.google.protobuf.ByteString
        getModelBytes() {
      return instance.getModelBytes();
    }
    /** Model used for the translation. */
    public Builder setModel(
        String value) {
      copyOnWrite();
      // A null value throws in the private setter after copyOnWrite has already run.
      instance.setModel(value);
      return this;
    }
    /** Model used for the translation. */
    public Builder clearModel() {  copyOnWrite();
      instance.clearModel();
      return this;
    }
    /** Model used for the translation, as UTF-8 bytes. */
    public Builder setModelBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 throws here, and the model stays as it was.
      instance.setModelBytes(value);
      return this;
    }

    /** The glossary config used for this translation. */
    public boolean hasGlossaryConfig() {
      return instance.hasGlossaryConfig();
    }
    /** The glossary config used for this translation. */
    public TranslateTextGlossaryConfig getGlossaryConfig() {
      return instance.getGlossaryConfig();
    }
    /** The glossary config used for this translation. */
    public Builder setGlossaryConfig(TranslateTextGlossaryConfig value) {
      copyOnWrite();
      instance.setGlossaryConfig(value);
      return this;
      }
    /** The glossary config used for this translation. */
    public Builder setGlossaryConfig(
        TranslateTextGlossaryConfig.Builder builderForValue) {
      copyOnWrite();
      // The builder argument is built at this call, and later changes to it are not seen.
      instance.setGlossaryConfig(builderForValue);
      return this;
    }
    /** The glossary config used for this translation. */
    public Builder mergeGlossaryConfig(TranslateTextGlossaryConfig value) {
      copyOnWrite();
      instance.mergeGlossaryConfig(value);
      return this;
    }
    /** The glossary config used for this translation. */
    public Builder clearGlossaryConfig() {  copyOnWrite();
      // After this call hasGlossaryConfig is false and getGlossaryConfig returns the default
      // config.
      instance.clearGlossaryConfig();
      return this;
    }
  }
}
