/*
 * Holds a request to translate one document as an immutable protobuf-lite message. It has parent,
 * source and target language strings, a model string, three nested config messages and a
 * string-to-string label map, tied to wire field numbers one through eight. Callers read through
 * the public getters, but every change goes through the nested Builder, which calls copyOnWrite
 * before forwarding to the private mutators on its own instance. writeTo and getSerializedSize
 * walk the fields in number order, skipping empty strings and null messages. dynamicMethod
 * supplies the runtime hooks for creating, freezing, merging and stream parsing, all anchored on
 * one frozen default instance.
 */
package com.google.cloud.translate.v3;

/** A document translation request message (protobuf lite). */
public final class TranslateDocumentRequest
    extends com.google.protobuf.GeneratedMessageLite<
        TranslateDocumentRequest, TranslateDocumentRequest.Builder>
    implements TranslateDocumentRequestOrBuilder {
  /**
   * Strings start empty rather than null because writeTo, getSerializedSize and the VISIT merge
   * call isEmpty on them directly. Message fields stay null to mean absent, and labels_ takes the
   * shared empty map from its initializer.
   */
  private TranslateDocumentRequest() {
    parent_ = "";
    sourceLanguageCode_ = "";
    targetLanguageCode_ = "";
    model_ = "";
  }

  /**
   * Only the VISIT merge touches this, by ORing in the other message's bits; no accessor in this
   * class sets or tests a bit.
   */
  private int bitField0_;

  public static final int PARENT_FIELD_NUMBER = 1;
  /**
   * Never null after construction; an empty string counts as unset and writes no bytes for field
   * 1.
   */
  private java.lang.String parent_;

  @java.lang.Override
  public java.lang.String getParent() {
    return parent_;
  }

  @java.lang.Override
  public com.google.protobuf.ByteString getParentBytes() {
    // Encodes a new ByteString from the stored String on every call, so repeated calls repeat the
    // UTF-8 encoding.
    return com.google.protobuf.ByteString.copyFromUtf8(parent_);
  }

  private void setParent(java.lang.String value) {
    // getClass() throws NullPointerException on null before the assignment, which keeps the
    // non-null invariant that isEmpty checks rely on.
    value.getClass();

    parent_ = value;
  }

  private void clearParent() {
    // Restores the empty string held by the frozen default instance, so writeTo skips field 1
    // afterwards.
    parent_ = getDefaultInstance().getParent();
  }

  private void setParentBytes(com.google.protobuf.ByteString value) {
    value.getClass();
    // Throws on bytes that are not valid UTF-8 before anything is assigned, so a failed call
    // leaves the old value in place.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    parent_ = value.toStringUtf8();
  }

  public static final int SOURCE_LANGUAGE_CODE_FIELD_NUMBER = 2;
  /**
   * Same empty-means-unset rule as parent_; written as field 2, whose tag byte is 18.
   */
  private java.lang.String sourceLanguageCode_;

  @java.lang.Override
  public java.lang.String getSourceLanguageCode() {
    return sourceLanguageCode_;
  }

  @java.lang.Override
  public com.google.protobuf.ByteString getSourceLanguageCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(sourceLanguageCode_);
  }

  private void setSourceLanguageCode(java.lang.String value) {
    value.getClass();

    sourceLanguageCode_ = value;
  }

  private void clearSourceLanguageCode() {
    sourceLanguageCode_ = getDefaultInstance().getSourceLanguageCode();
  }

  private void setSourceLanguageCodeBytes(com.google.protobuf.ByteString value) {
    value.getClass();
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    sourceLanguageCode_ = value.toStringUtf8();
  }

  public static final int TARGET_LANGUAGE_CODE_FIELD_NUMBER = 3;
  /**
   * Same empty-means-unset rule as parent_; written as field 3, whose tag byte is 26.
   */
  private java.lang.String targetLanguageCode_;

  @java.lang.Override
  public java.lang.String getTargetLanguageCode() {
    return targetLanguageCode_;
  }

  @java.lang.Override
  public com.google.protobuf.ByteString getTargetLanguageCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(targetLanguageCode_);
  }

  private void setTargetLanguageCode(java.lang.String value) {
    value.getClass();

    targetLanguageCode_ = value;
  }

  private void clearTargetLanguageCode() {
    targetLanguageCode_ = getDefaultInstance().getTargetLanguageCode();
  }

  private void setTargetLanguageCodeBytes(com.google.protobuf.ByteString value) {
    value.getClass();
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    targetLanguageCode_ = value.toStringUtf8();
  }

  public static final int DOCUMENT_INPUT_CONFIG_FIELD_NUMBER = 4;
  /**
   * Presence is tracked by nullness, not content: a config that is set but has no fields of its
   * own still goes out as a zero-length field 4.
   */
  private com.google.cloud.translate.v3.DocumentInputConfig documentInputConfig_;

  @java.lang.Override
  public boolean hasDocumentInputConfig() {
    return documentInputConfig_ != null;
  }

  @java.lang.Override
  public com.google.cloud.translate.v3.DocumentInputConfig getDocumentInputConfig() {
    // Never returns null; an unset field yields the nested type's default instance, so only
    // hasDocumentInputConfig tells absent apart from default.
    return documentInputConfig_ == null
        ? com.google.cloud.translate.v3.DocumentInputConfig.getDefaultInstance()
        : documentInputConfig_;
  }

  private void setDocumentInputConfig(com.google.cloud.translate.v3.DocumentInputConfig value) {
    value.getClass();
    documentInputConfig_ = value;
  }

  private void setDocumentInputConfig(
      com.google.cloud.translate.v3.DocumentInputConfig.Builder builderForValue) {
    // Stores whatever builderForValue.build() returns; unlike the other overload there is no
    // explicit null check, so a null builder fails on the build() call itself.
    documentInputConfig_ = builderForValue.build();
  }

  @SuppressWarnings({"ReferenceEquality"})
  private void mergeDocumentInputConfig(com.google.cloud.translate.v3.DocumentInputConfig value) {
    // A present, non-default config is merged field by field through a builder: fields set in
    // value win and the rest are kept. For example, existing {A} merged with value {B} gives {A,
    // B}. The comparison is by reference, hence the suppressed warning.
    if (documentInputConfig_ != null
        && documentInputConfig_
            != com.google.cloud.translate.v3.DocumentInputConfig.getDefaultInstance()) {
      documentInputConfig_ =
          com.google.cloud.translate.v3.DocumentInputConfig.newBuilder(documentInputConfig_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      // When the field is null or the shared default, value replaces it outright, since there is
      // nothing to keep.
      documentInputConfig_ = value;
    }
  }

  private void clearDocumentInputConfig() {
    // Null rather than the default instance, so hasDocumentInputConfig turns false and writeTo
    // leaves out field 4.
    documentInputConfig_ = null;
  }

  public static final int DOCUMENT_OUTPUT_CONFIG_FIELD_NUMBER = 5;
  /**
   * Follows the same null-means-absent rule as documentInputConfig_; written as field 5, whose tag
   * byte is 42.
   */
  private com.google.cloud.translate.v3.DocumentOutputConfig documentOutputConfig_;

  @java.lang.Override
  public boolean hasDocumentOutputConfig() {
    return documentOutputConfig_ != null;
  }

  @java.lang.Override
  public com.google.cloud.translate.v3.DocumentOutputConfig getDocumentOutputConfig() {
    return documentOutputConfig_ == null
        ? com.google.cloud.translate.v3.DocumentOutputConfig.getDefaultInstance()
        : documentOutputConfig_;
  }

  private void setDocumentOutputConfig(com.google.cloud.translate.v3.DocumentOutputConfig value) {
    value.getClass();
    documentOutputConfig_ = value;
  }

  private void setDocumentOutputConfig(
      com.google.cloud.translate.v3.DocumentOutputConfig.Builder builderForValue) {
    documentOutputConfig_ = builderForValue.build();
  }

  @SuppressWarnings({"ReferenceEquality"})
  private void mergeDocumentOutputConfig(
      com.google.cloud.translate.v3.DocumentOutputConfig value) {
    // Same merge rule as mergeDocumentInputConfig: an existing non-default output config absorbs
    // value's set fields, otherwise value replaces it.
    if (documentOutputConfig_ != null
        && documentOutputConfig_
            != com.google.cloud.translate.v3.DocumentOutputConfig.getDefaultInstance()) {
      documentOutputConfig_ =
          com.google.cloud.translate.v3.DocumentOutputConfig.newBuilder(documentOutputConfig_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      documentOutputConfig_ = value;
    }
  }

  private void clearDocumentOutputConfig() {
    // Null makes hasDocumentOutputConfig false and drops field 5 from serialization.
    documentOutputConfig_ = null;
  }

  public static final int MODEL_FIELD_NUMBER = 6;
  /**
   * Empty means unset, as with the other strings; written as field 6, whose tag byte is 50.
   */
  private java.lang.String model_;

  @java.lang.Override
  public java.lang.String getModel() {
    return model_;
  }

  @java.lang.Override
  public com.google.protobuf.ByteString getModelBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(model_);
  }

  private void setModel(java.lang.String value) {
    value.getClass();

    model_ = value;
  }

  private void clearModel() {
    model_ = getDefaultInstance().getModel();
  }

  private void setModelBytes(com.google.protobuf.ByteString value) {
    value.getClass();
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    model_ = value.toStringUtf8();
  }

  public static final int GLOSSARY_CONFIG_FIELD_NUMBER = 7;
  /**
   * Null means absent; written as field 7, whose tag byte is 58, whenever it is non-null.
   */
  private com.google.cloud.translate.v3.TranslateTextGlossaryConfig glossaryConfig_;

  @java.lang.Override
  public boolean hasGlossaryConfig() {
    return glossaryConfig_ != null;
  }

  @java.lang.Override
  public com.google.cloud.translate.v3.TranslateTextGlossaryConfig getGlossaryConfig() {
    return glossaryConfig_ == null
        ? com.google.cloud.translate.v3.TranslateTextGlossaryConfig.getDefaultInstance()
        : glossaryConfig_;
  }

  private void setGlossaryConfig(com.google.cloud.translate.v3.TranslateTextGlossaryConfig value) {
    value.getClass();
    glossaryConfig_ = value;
  }

  private void setGlossaryConfig(
      com.google.cloud.translate.v3.TranslateTextGlossaryConfig.Builder builderForValue) {
    glossaryConfig_ = builderForValue.build();
  }

  @SuppressWarnings({"ReferenceEquality"})
  private void mergeGlossaryConfig(com.google.cloud.translate.v3.TranslateTextGlossaryConfig value) {
    // Same merge rule as the two config fields above: merge into an existing non-default value,
    // otherwise take value as is.
    if (glossaryConfig_ != null
        && glossaryConfig_
            != com.google.cloud.translate.v3.TranslateTextGlossaryConfig.getDefaultInstance()) {
      glossaryConfig_ =
          com.google.cloud.translate.v3.TranslateTextGlossaryConfig.newBuilder(glossaryConfig_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      glossaryConfig_ = value;
    }
  }

  private void clearGlossaryConfig() {
    // Null makes hasGlossaryConfig false and removes field 7 from the output.
    glossaryConfig_ = null;
  }

  public static final int LABELS_FIELD_NUMBER = 8;

  /**
   * Holds the entry template for the label map, with string keys and string values that both
   * default to empty. This one object encodes, sizes and parses every field-8 entry, so those
   * three steps always agree on the entry layout.
   */
  public static final class LabelsDefaultEntryHolder {
    public static final com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String>
        defaultEntry =
            com.google.protobuf.MapEntryLite.<java.lang.String, java.lang.String>newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");

    private LabelsDefaultEntryHolder() {}
  }

  /**
   * Starts as the shared empty map field, which is immutable; every write must go through
   * internalGetMutableLabels so it lands on a private copy.
   */
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> labels_ =
      com.google.protobuf.MapFieldLite.emptyMapField();

  /**
   * Read path only: returns the current map without copying, so read-only callers never allocate.
   */
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> internalGetLabels() {
    return labels_;
  }

  // Copies the map before the first write so the shared empty map stays untouched.
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
      internalGetMutableLabels() {
    if (!labels_.isMutable()) {
      labels_ = labels_.mutableCopy();
    }
    return labels_;
  }

  /**
   * Only the Builder calls this, after copyOnWrite, so the mutable map it returns belongs to the
   * builder's private instance.
   */
  private java.util.Map<java.lang.String, java.lang.String> getMutableLabelsMap() {
    return internalGetMutableLabels();
  }

  @java.lang.Override
  public int getLabelsCount() {
    return internalGetLabels().size();
  }

  @java.lang.Override
  public boolean containsLabels(java.lang.String key) {
    // A null key throws NullPointerException instead of returning false.
    java.util.Objects.requireNonNull(key);
    return internalGetLabels().containsKey(key);
  }
  /** Use {@link #getLabelsMap()} instead. */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getLabels() {
    return getLabelsMap();
  }

  @java.lang.Override
  public java.util.Map<java.lang.String, java.lang.String> getLabelsMap() {
    // Returns a read-only view over the live map; any put through it fails, so edits must go
    // through the Builder's label methods.
    return java.util.Collections.unmodifiableMap(internalGetLabels());
  }

  @java.lang.Override
  public /* nullable */ java.lang.String getLabelsOrDefault(
      java.lang.String key, /* nullable */ java.lang.String defaultValue) {
    java.util.Objects.requireNonNull(key);
    com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> map = internalGetLabels();
    // A missing key returns defaultValue, which may be null. With labels {env=prod}, ("env","x")
    // gives "prod" and ("team","x") gives "x".
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }

  @java.lang.Override
  public java.lang.String getLabelsOrThrow(java.lang.String key) {
    java.util.Objects.requireNonNull(key);
    com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> map = internalGetLabels();
    if (!map.containsKey(key)) {
      // Unlike getLabelsOrDefault, a missing key is an error here, raised with no message.
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
    // Fields go out in ascending number order. Each check here must match the one in
    // getSerializedSize, or the computed size would disagree with the bytes actually written.
    if (!parent_.isEmpty()) {
      output.writeString(1, getParent());
    }
    if (!sourceLanguageCode_.isEmpty()) {
      output.writeString(2, getSourceLanguageCode());
    }
    if (!targetLanguageCode_.isEmpty()) {
      output.writeString(3, getTargetLanguageCode());
    }
    if (documentInputConfig_ != null) {
      output.writeMessage(4, getDocumentInputConfig());
    }
    if (documentOutputConfig_ != null) {
      output.writeMessage(5, getDocumentOutputConfig());
    }
    if (!model_.isEmpty()) {
      output.writeString(6, getModel());
    }
    if (glossaryConfig_ != null) {
      output.writeMessage(7, getGlossaryConfig());
    }
    // Each label pair is written as its own length-delimited field-8 record in map iteration
    // order, so an empty map writes nothing.
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry :
        internalGetLabels().entrySet()) {
      LabelsDefaultEntryHolder.defaultEntry.serializeTo(
          output, 8, entry.getKey(), entry.getValue());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. The cache holds because callers only ever see frozen
    // instances, and builders change a copied instance instead.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Applies the same skip rules as writeTo. For example, a 10-character ASCII parent adds 1 tag
    // byte, 1 length byte and 10 data bytes, which is 12.
    if (!parent_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getParent());
    }
    if (!sourceLanguageCode_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getSourceLanguageCode());
    }
    if (!targetLanguageCode_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getTargetLanguageCode());
    }
    if (documentInputConfig_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getDocumentInputConfig());
    }
    if (documentOutputConfig_ != null) {
      size +=
          com.google.protobuf.CodedOutputStream.computeMessageSize(5, getDocumentOutputConfig());
    }
    if (!model_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getModel());
    }
    if (glossaryConfig_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getGlossaryConfig());
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry :
        internalGetLabels().entrySet()) {
      // Each label adds its own tag, length prefix and encoded key/value entry, so the total grows
      // with every pair.
      size +=
          LabelsDefaultEntryHolder.defaultEntry.computeMessageSize(
              8, entry.getKey(), entry.getValue());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the library as a template; the bytes are
    // then read by the MERGE_FROM_STREAM case below, and malformed input surfaces as
    // InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseFrom(
      byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseFrom(
      java.io.InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseDelimitedFrom(
      java.io.InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
    // The delimited form first reads a varint length and then parses exactly that many bytes,
    // which lets several messages share one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseDelimitedFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the frozen default; the builder copies it on its first write, so nothing changes
    // the shared instance.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(com.google.cloud.translate.v3.TranslateDocumentRequest prototype) {
    // Every nonempty string and present message in prototype is taken, and its labels are added to
    // the new builder's map.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Wraps one message instance. Each mutator calls copyOnWrite, forwards to the private method of
   * the same name and returns this for chaining; getters read the instance directly without
   * copying.
   */
  public static final class Builder
      extends com.google.protobuf.GeneratedMessageLite.Builder<
          com.google.cloud.translate.v3.TranslateDocumentRequest, Builder>
      implements com.google.cloud.translate.v3.TranslateDocumentRequestOrBuilder {
    private Builder() {
      // The builder first points at the shared default and only gets a private copy when a mutator
      // runs.
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public java.lang.String getParent() {
      return instance.getParent();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString getParentBytes() {
      return instance.getParentBytes();
    }

    public Builder setParent(java.lang.String value) {
      // copyOnWrite must come first; without it the write would land on a message that may already
      // be shared, including DEFAULT_INSTANCE.
      copyOnWrite();
      // A null value throws from the private setter here, so the field keeps its previous value.
      instance.setParent(value);
      return this;
    }

    public Builder clearParent() {
      copyOnWrite();
      instance.clearParent();
      return this;
    }

    public Builder setParentBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      // Invalid UTF-8 throws inside the private setter, leaving the field as it was.
      instance.setParentBytes(value);
      return this;
    }

    @java.lang.Override
    public java.lang.String getSourceLanguageCode() {
      return instance.getSourceLanguageCode();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString getSourceLanguageCodeBytes() {
      return instance.getSourceLanguageCodeBytes();
    }

    public Builder setSourceLanguageCode(java.lang.String value) {
      copyOnWrite();
      instance.setSourceLanguageCode(value);
      return this;
    }

    public Builder clearSourceLanguageCode() {
      copyOnWrite();
      instance.clearSourceLanguageCode();
      return this;
    }

    public Builder setSourceLanguageCodeBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSourceLanguageCodeBytes(value);
      return this;
    }

    @java.lang.Override
    public java.lang.String getTargetLanguageCode() {
      return instance.getTargetLanguageCode();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString getTargetLanguageCodeBytes() {
      return instance.getTargetLanguageCodeBytes();
    }

    public Builder setTargetLanguageCode(java.lang.String value) {
      copyOnWrite();
      instance.setTargetLanguageCode(value);
      return this;
    }

    public Builder clearTargetLanguageCode() {
      copyOnWrite();
      instance.clearTargetLanguageCode();
      return this;
    }

    public Builder setTargetLanguageCodeBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTargetLanguageCodeBytes(value);
      return this;
    }

    @java.lang.Override
    public boolean hasDocumentInputConfig() {
      return instance.hasDocumentInputConfig();
    }

    @java.lang.Override
    public com.google.cloud.translate.v3.DocumentInputConfig getDocumentInputConfig() {
      return instance.getDocumentInputConfig();
    }

    public Builder setDocumentInputConfig(com.google.cloud.translate.v3.DocumentInputConfig value) {
      copyOnWrite();
      instance.setDocumentInputConfig(value);
      return this;
    }

    public Builder setDocumentInputConfig(
        com.google.cloud.translate.v3.DocumentInputConfig.Builder builderForValue) {
      copyOnWrite();
      // Stores the result of builderForValue.build() in the instance.
      instance.setDocumentInputConfig(builderForValue);
      return this;
    }

    public Builder mergeDocumentInputConfig(
        com.google.cloud.translate.v3.DocumentInputConfig value) {
      copyOnWrite();
      // The merge rule of the private method applies: set fields of value override, the rest of an
      // existing config stay.
      instance.mergeDocumentInputConfig(value);
      return this;
    }

    public Builder clearDocumentInputConfig() {
      copyOnWrite();
      instance.clearDocumentInputConfig();
      return this;
    }

    @java.lang.Override
    public boolean hasDocumentOutputConfig() {
      return instance.hasDocumentOutputConfig();
    }

    @java.lang.Override
    public com.google.cloud.translate.v3.DocumentOutputConfig getDocumentOutputConfig() {
      return instance.getDocumentOutputConfig();
    }

    public Builder setDocumentOutputConfig(
        com.google.cloud.translate.v3.DocumentOutputConfig value) {
      copyOnWrite();
      instance.setDocumentOutputConfig(value);
      return this;
    }

    public Builder setDocumentOutputConfig(
        com.google.cloud.translate.v3.DocumentOutputConfig.Builder builderForValue) {
      copyOnWrite();
      instance.setDocumentOutputConfig(builderForValue);
      return this;
    }

    public Builder mergeDocumentOutputConfig(
        com.google.cloud.translate.v3.DocumentOutputConfig value) {
      copyOnWrite();
      instance.mergeDocumentOutputConfig(value);
      return this;
    }

    public Builder clearDocumentOutputConfig() {
      copyOnWrite();
      instance.clearDocumentOutputConfig();
      return this;
    }

    @java.lang.Override
    public java.lang.String getModel() {
      return instance.getModel();
    }

    @java.lang.Override
    public com.google.protobuf.ByteString getModelBytes() {
      return instance.getModelBytes();
    }

    public Builder setModel(java.lang.String value) {
      copyOnWrite();
      instance.setModel(value);
      return this;
    }

    public Builder clearModel() {
      copyOnWrite();
      instance.clearModel();
      return this;
    }

    public Builder setModelBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setModelBytes(value);
      return this;
    }

    @java.lang.Override
    public boolean hasGlossaryConfig() {
      return instance.hasGlossaryConfig();
    }

    @java.lang.Override
    public com.google.cloud.translate.v3.TranslateTextGlossaryConfig getGlossaryConfig() {
      return instance.getGlossaryConfig();
    }

    public Builder setGlossaryConfig(
        com.google.cloud.translate.v3.TranslateTextGlossaryConfig value) {
      copyOnWrite();
      instance.setGlossaryConfig(value);
      return this;
    }

    public Builder setGlossaryConfig(
        com.google.cloud.translate.v3.TranslateTextGlossaryConfig.Builder builderForValue) {
      copyOnWrite();
      instance.setGlossaryConfig(builderForValue);
      return this;
    }

    public Builder mergeGlossaryConfig(
        com.google.cloud.translate.v3.TranslateTextGlossaryConfig value) {
      copyOnWrite();
      instance.mergeGlossaryConfig(value);
      return this;
    }

    public Builder clearGlossaryConfig() {
      copyOnWrite();
      instance.clearGlossaryConfig();
      return this;
    }

    @java.lang.Override
    public int getLabelsCount() {
      // Counts through the instance's read-only view instead of the internal map field.
      return instance.getLabelsMap().size();
    }

    @java.lang.Override
    public boolean containsLabels(java.lang.String key) {
      java.util.Objects.requireNonNull(key);
      return instance.getLabelsMap().containsKey(key);
    }
    /** Use {@link #getLabelsMap()} instead. */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getLabels() {
      return getLabelsMap();
    }

    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getLabelsMap() {
      // Wraps the instance's view again, so writes through the result fail just as on the message.
      return java.util.Collections.unmodifiableMap(instance.getLabelsMap());
    }

    @java.lang.Override
    public /* nullable */ java.lang.String getLabelsOrDefault(
        java.lang.String key, /* nullable */ java.lang.String defaultValue) {
      java.util.Objects.requireNonNull(key);
      java.util.Map<java.lang.String, java.lang.String> map = instance.getLabelsMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @java.lang.Override
    public java.lang.String getLabelsOrThrow(java.lang.String key) {
      java.util.Objects.requireNonNull(key);
      java.util.Map<java.lang.String, java.lang.String> map = instance.getLabelsMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearLabels() {
      copyOnWrite();
      // getMutableLabelsMap replaces the shared empty map with a copy before clear, so
      // DEFAULT_INSTANCE keeps its empty map.
      instance.getMutableLabelsMap().clear();
      return this;
    }

    public Builder removeLabels(java.lang.String key) {
      // The key is checked before copyOnWrite, so a null key fails without copying the instance;
      // removing an absent key changes nothing.
      java.util.Objects.requireNonNull(key);
      copyOnWrite();
      instance.getMutableLabelsMap().remove(key);
      return this;
    }

    public Builder putLabels(java.lang.String key, java.lang.String value) {
      java.util.Objects.requireNonNull(key);
      // Both key and value must be non-null. A repeated key replaces the old value: putting
      // env=dev and then env=prod leaves a single entry, env=prod.
      java.util.Objects.requireNonNull(value);
      copyOnWrite();
      instance.getMutableLabelsMap().put(key, value);
      return this;
    }

    public Builder putAllLabels(java.util.Map<java.lang.String, java.lang.String> values) {
      copyOnWrite();
      // Keys already present are overwritten by the entries in values, and all other existing
      // labels stay.
      instance.getMutableLabelsMap().putAll(values);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0,
      java.lang.Object arg1) {
    // Answers the lite runtime's hook requests by kind; any method value not handled below falls
    // through to the exception at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          // Creates a fresh instance with empty strings and the shared empty map; the runtime uses
          // this both for copyOnWrite and as the target for parsing.
          return new com.google.cloud.translate.v3.TranslateDocumentRequest();
        }
      case IS_INITIALIZED:
        {
          // No required fields, so every instance counts as initialized.
          return DEFAULT_INSTANCE;
        }
      case MAKE_IMMUTABLE:
        {
          // labels_ is the only field with mutable internal state; once frozen, later puts fail,
          // which is why every writer copies the map first.
          labels_.makeImmutable();
          return null;
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case VISIT:
        {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          com.google.cloud.translate.v3.TranslateDocumentRequest other =
              (com.google.cloud.translate.v3.TranslateDocumentRequest) arg1;
          // For each string, the visitor is told whether each side has a value, with nonempty
          // meaning set, and returns the value to keep.
          parent_ =
              visitor.visitString(
                  !parent_.isEmpty(), parent_, !other.parent_.isEmpty(), other.parent_);
          sourceLanguageCode_ =
              visitor.visitString(
                  !sourceLanguageCode_.isEmpty(),
                  sourceLanguageCode_,
                  !other.sourceLanguageCode_.isEmpty(),
                  other.sourceLanguageCode_);
          targetLanguageCode_ =
              visitor.visitString(
                  !targetLanguageCode_.isEmpty(),
                  targetLanguageCode_,
                  !other.targetLanguageCode_.isEmpty(),
                  other.targetLanguageCode_);
          // Message fields are combined by the visitor and label maps by visitMap, not compared by
          // these lines.
          documentInputConfig_ =
              visitor.visitMessage(documentInputConfig_, other.documentInputConfig_);
          documentOutputConfig_ =
              visitor.visitMessage(documentOutputConfig_, other.documentOutputConfig_);
          model_ =
              visitor.visitString(!model_.isEmpty(), model_, !other.model_.isEmpty(), other.model_);
          glossaryConfig_ = visitor.visitMessage(glossaryConfig_, other.glossaryConfig_);
          labels_ = visitor.visitMap(labels_, other.internalGetLabels());
          // The presence bits are only combined when the visit is a merge, not when the visitor is
          // used for other passes.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
      case MERGE_FROM_STREAM:
        {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            // Loops until tag 0, which marks the end of the input, or until skipField reports an
            // end-group tag.
            while (!done) {
              // Each tag is (field number << 3) | wire type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 is (1 << 3) | 2, meaning field 1 sent length-delimited; 18, 26 and 50 follow
                // the same pattern for fields 2, 3 and 6.
                case 10:
                  // readStringRequireUtf8 throws on invalid UTF-8; if field 1 appears twice, the
                  // later value wins.
                  parent_ = input.readStringRequireUtf8();
                  break;
                case 18:
                  sourceLanguageCode_ = input.readStringRequireUtf8();
                  break;
                case 26:
                  targetLanguageCode_ = input.readStringRequireUtf8();
                  break;
                // 34 is (4 << 3) | 2, the length-delimited tag for field 4; 42 and 58 are the same
                // for fields 5 and 7.
                case 34:
                  {
                    com.google.cloud.translate.v3.DocumentInputConfig.Builder subBuilder = null;
                    // A second occurrence of the field is merged into the first, not substituted
                    // for it. If the first sets A and the second sets B, the result has both.
                    if (documentInputConfig_ != null) {
                      subBuilder = documentInputConfig_.toBuilder();
                    }
                    documentInputConfig_ =
                        input.readMessage(
                            com.google.cloud.translate.v3.DocumentInputConfig.parser(),
                            extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(documentInputConfig_);
                      documentInputConfig_ = subBuilder.buildPartial();
                    }
                    break;
                  }
                case 42:
                  {
                    com.google.cloud.translate.v3.DocumentOutputConfig.Builder subBuilder = null;
                    // The same merge-on-repeat handling as the input config, applied here to field
                    // 5.
                    if (documentOutputConfig_ != null) {
                      subBuilder = documentOutputConfig_.toBuilder();
                    }
                    documentOutputConfig_ =
                        input.readMessage(
                            com.google.cloud.translate.v3.DocumentOutputConfig.parser(),
                            extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(documentOutputConfig_);
                      documentOutputConfig_ = subBuilder.buildPartial();
                    }
                    break;
                  }
                case 50:
                  model_ = input.readStringRequireUtf8();
                  break;
                case 58:
                  {
                    com.google.cloud.translate.v3.TranslateTextGlossaryConfig.Builder subBuilder =
                        null;
                    // The same merge-on-repeat handling, applied here to field 7.
                    if (glossaryConfig_ != null) {
                      subBuilder = glossaryConfig_.toBuilder();
                    }
                    glossaryConfig_ =
                        input.readMessage(
                            com.google.cloud.translate.v3.TranslateTextGlossaryConfig.parser(),
                            extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(glossaryConfig_);
                      glossaryConfig_ = subBuilder.buildPartial();
                    }
                    break;
                  }
                case 66:
                  {
                    // The first label record copies the shared empty map. Each field-8 record then
                    // adds one pair, and a later record with the same key overwrites the earlier
                    // value.
                    if (!labels_.isMutable()) {
                      labels_ = labels_.mutableCopy();
                    }
                    LabelsDefaultEntryHolder.defaultEntry.parseInto(
                        labels_, input, extensionRegistry);
                    break;
                  }
                default:
                  // Unknown field numbers are skipped and not kept. skipField returns false on an
                  // end-group tag, which ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The checked exception is wrapped so it can leave dynamicMethod, and the partly
            // filled message is attached for the caller.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException, so callers
            // always receive that type, carrying the same partial message.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this));
          }
          return DEFAULT_INSTANCE;
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          // Double-checked locking: the volatile PARSER is read once into a local, and the second
          // read inside the lock covers a thread that set it meanwhile, so only one parser is
          // kept.
          com.google.protobuf.Parser<com.google.cloud.translate.v3.TranslateDocumentRequest>
              parser = PARSER;
          if (parser == null) {
            synchronized (com.google.cloud.translate.v3.TranslateDocumentRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<
                        com.google.cloud.translate.v3.TranslateDocumentRequest>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    // Reached only for a method value that no case above handles.
    throw new UnsupportedOperationException();
  }

  private static final com.google.cloud.translate.v3.TranslateDocumentRequest DEFAULT_INSTANCE;

  static {
    // Built and frozen once during class initialization; getDefaultInstance, the clear methods,
    // the builders and the parsers all share this one object.
    DEFAULT_INSTANCE = new TranslateDocumentRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.google.cloud.translate.v3.TranslateDocumentRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile so that a parser published inside the lock is seen by threads that read it without
   * locking.
   */
  private static volatile com.google.protobuf.Parser<TranslateDocumentRequest> PARSER;

  public static com.google.protobuf.Parser<TranslateDocumentRequest> parser() {
    // Goes through the GET_PARSER case, which creates the shared parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
