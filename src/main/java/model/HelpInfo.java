package model;

/** What an InfoFragment is built from (FragmentFactory.newFragmentFromInfo); it holds no member that the code reads. */
public class HelpInfo implements java.io.Serializable {
}
