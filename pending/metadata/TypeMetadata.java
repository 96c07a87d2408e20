package metadata;

import java.util.List;

import app.jobs.DescriptorKind;

/**
 * Query interface over a described type. It gives the name, kind and annotations, plus child
 * metadata, names, lists and flags by index; indexOf maps a name back to its index.
 */
public interface TypeMetadata {
    public String getName();

    public DescriptorKind getType();

    public List listAt(int index);

    public List getAnnotations();

    public TypeMetadata getChild(int index);

    public boolean isInline();

    public int getSize();

    public boolean isFlagSet(int index);

    public boolean isAbstract();

    public int indexOf(String name);

    public String nameAt(int index);
}
